/*
 * IThingQRCodeLogin takes its members from IThingQRCodeLoginApi. The other nine interfaces declare
 * no members and serve only as types.
 */
package com.calverex.smart.login.core.api

import com.calverex.smart.login.skt.api.IThingQRCodeLoginApi

/** QR code login, made by ThingLoginCore.createQrCodeLogin(). */
interface IThingQRCodeLogin : IThingQRCodeLoginApi

interface IThingLogin

interface IThingRegister

interface IThingAgreement

interface IThingAnonymous

interface IThingAuthCode

interface IThingBind

interface IThingCmccLogin

interface IThingLoginConfig

interface IThingSocialLogin
