// Stand-in for the device SDK's IConfig (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.api.config;

public interface IConfig {
}
