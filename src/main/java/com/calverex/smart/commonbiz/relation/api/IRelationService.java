package com.calverex.smart.commonbiz.relation.api;

/** The user's relation to the homes: which one is current. */
public interface IRelationService {

    long getCurrentHomeId();
}
