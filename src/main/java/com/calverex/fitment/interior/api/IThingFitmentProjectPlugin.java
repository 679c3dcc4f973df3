/*
 * Plugin contract that supplies IThingFitmentProject objects.
 */
package com.calverex.fitment.interior.api;

import com.calverex.fitment.sdk.api.project.IThingFitmentProject;

public interface IThingFitmentProjectPlugin {

  IThingFitmentProject newFitmentProjectInstance();
}
