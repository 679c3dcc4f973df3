package com.calverex.fitment.interior.api;

import com.calverex.fitment.sdk.api.user.IThingFitmentUser;

/**
 * Fitment User 插件接口
 *
 * <p>提供内部模块用户相关能力实现类的注入
 */
public interface IThingFitmentUserPlugin {

  /** 创建 FitmentUser 实例 */
  IThingFitmentUser newThingFitmentUserInstance();
}
