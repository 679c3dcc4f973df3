package com.calverex.fitment.base.data;

import io.realm.annotations.RealmModule;

/**
 * 需要存储在realm的类在这里注册
 */
@RealmModule(classes = TaskBean.class)
public class FitmentApiModule {
}
