/*
 * Compliance service registered with @ThingService that keeps DefaultComplianceCustom's behaviour,
 * except that compliance always reports as disabled.
 */
package com.calverex.saas.os.custom.imp.compliance

import com.calverex.safety.compliance.service.DefaultComplianceCustom
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService
class ComplianceSaaSService : DefaultComplianceCustom() {

    override fun isComplianceEnabled(): Boolean {
        return false
    }
}
