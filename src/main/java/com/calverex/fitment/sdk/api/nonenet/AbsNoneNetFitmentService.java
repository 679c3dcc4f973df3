/*
 * Abstract micro-service that exposes three manager interfaces, for fitment, scenes and gateway
 * checks, each supplied by a concrete subclass.
 */
package com.calverex.fitment.sdk.api.nonenet;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsNoneNetFitmentService extends MicroService {

    /**
     * 获取装修模块相关接口
     */
    public abstract IFitmentManager getFitmentManager();

    /**
     * 获取场景模块相关接口
     */
    public abstract ISceneManager getSceneManager();


    /**
     * 获取网关场景check检测
     */
    public abstract ICheckManager getCheckManager();

}
