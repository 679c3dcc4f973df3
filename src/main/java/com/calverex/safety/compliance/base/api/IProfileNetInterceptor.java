package com.calverex.safety.compliance.base.api;

/**
 * Checks the profile requests of the compliance module; nothing here intercepts them.
 */
public interface IProfileNetInterceptor {
}
