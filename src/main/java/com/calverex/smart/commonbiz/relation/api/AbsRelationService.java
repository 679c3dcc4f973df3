package com.calverex.smart.commonbiz.relation.api;

import com.calverex.smart.api.service.MicroService;

/** The relation service of the service registry. */
public abstract class AbsRelationService extends MicroService implements IRelationService {
}
