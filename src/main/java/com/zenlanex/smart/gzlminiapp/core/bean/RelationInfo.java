package com.zenlanex.smart.gzlminiapp.core.bean;

/** What a mini-app was opened from. */
public class RelationInfo {
}
