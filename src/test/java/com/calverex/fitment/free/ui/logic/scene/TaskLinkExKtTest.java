/*
 * Tests two helpers of TaskLinkExKt on TaskLinkageRules built by rule(), which sets only a linkage
 * type and a rule id.
 */
package com.calverex.fitment.free.ui.logic.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calverex.fitment.interior.bean.TaskLinkageRules;

import org.junit.Test;

import java.util.Arrays;

/**
 * Rules the smart pages rest on: how far a multi-control rule was issued, and which rules still
 * need a rule id.
 */
public class TaskLinkExKtTest {

    private static TaskLinkageRules rule(int type, String ruleId) {
        TaskLinkageRules rule = new TaskLinkageRules();
        rule.setLinkageRuleType(type);
        rule.setRuleId(ruleId);
        return rule;
    }

    @Test
    public void aMultiControlRuleIsIssuedWhenEveryGroupHasARuleId() {
        TaskLinkageRules multi = rule(5, null);

        multi.setMultiControlGroups(Arrays.asList(rule(1, "r1"), rule(1, "r2")));
        // Both groups have a rule id, so the status is 2.
        assertEquals(2, TaskLinkExKt.getMultiControlIssuedStatus(multi));
        multi.setMultiControlGroups(Arrays.asList(rule(1, "r1"), rule(1, null)));
        // One of the two groups lacks an id, giving 5.
        assertEquals(5, TaskLinkExKt.getMultiControlIssuedStatus(multi));
        multi.setMultiControlGroups(Arrays.asList(rule(1, null), rule(1, "")));
        // A null id and an empty id both count as missing, so no group is issued and the status is
        // 0.
        assertEquals(0, TaskLinkExKt.getMultiControlIssuedStatus(multi));
    }

    @Test
    public void aLocalAutomationCountsAsLinkedByItsStatusAloneAndOtherTypesByTheirRuleId() {
        TaskLinkageRules local = rule(9, null);
        // Type 9 has a null rule id, yet a process status of 3 counts as linked while -1 does not.
        local.setProcessStatus(3);
        assertTrue(TaskLinkExKt.hasRuleIdForLinkageRuleTypes(local));
        local.setProcessStatus(-1);
        assertFalse(TaskLinkExKt.hasRuleIdForLinkageRuleTypes(local));

        assertTrue(TaskLinkExKt.hasRuleIdForLinkageRuleTypes(rule(2, "r")));
        assertFalse(TaskLinkExKt.hasRuleIdForLinkageRuleTypes(rule(2, "")));
        // Type 6 is false even with a non-empty rule id, while type 2 depends on the id being
        // non-empty.
        assertFalse(TaskLinkExKt.hasRuleIdForLinkageRuleTypes(rule(6, "r")));
    }
}
