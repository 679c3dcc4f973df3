/*
 * Abstract base joining MicroService with IHasNetFitmentManager; it declares no members of its
 * own.
 */
package com.calverex.fitment.sdk.api.hasnet;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsHasNetFitmentService extends MicroService implements IHasNetFitmentManager {

}
