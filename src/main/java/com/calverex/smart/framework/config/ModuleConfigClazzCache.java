/*
 * Holds fixed lookup tables that map route keys, service type names, page keys, event names and
 * pipeline scenario keys to classes, all written as class literals rather than found by any scan.
 * There is one instance, reached through getInstance. Each get method fills its static map on the
 * first call by running the matching init method, then returns that same HashMap on every later
 * call. The module, service and pipeline maps are guarded by a volatile flag checked twice around
 * a lock; the event, page-route, interceptor and dependency maps use a plain flag with no lock.
 * Some route strings appear as keys in more than one map, so one name can resolve in several
 * tables.
 */
package com.calverex.smart.framework.config;

import androidx.annotation.Keep;

import com.zenlanex.smart.gzlminiapp.core.difflayer.MiniAppDiffLayerServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.platformconfig.PlatformConfigServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.prefetch.GZLPreFetchServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.GZLLangDebugServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.GZLMiniAppEventBusServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.GZLMiniAppServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.GZLMiniAppUIConfigServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppBasePluginServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppClearCacheServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppExtApiServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppExtInfoServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppFragmentServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppInterfaceServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppLifeCycleListenerImp;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppMixFragmentServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppOpenCacheServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppPermissionServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppPluginServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppPreServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppResourceServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppUtilServiceImpl;
import com.zenlanex.smart.gzlminiapp.core.service.MiniAppVersionServiceImpl;
import com.zenlanex.smart.gzlminiapp.miniapp_rnbridge.RNBridgeProvider;
import com.zenlanex.smart.gzlminiapp.performance.WebPerformanceServiceImpl;
import com.zenlanex.smart.gzlminiapp.smart.init.GZLMiniAppAdapterInjectService;
import com.zenlanex.smart.gzlminiapp.smart.init.GZLMiniAppHomeIdlePipeLine;
import com.zenlanex.smart.gzlminiapp.smart.init.GZLMiniAppPipeLine;
import com.zenlanex.smart.gzlminiapp.smart.init.GZLMiniAppPreloadWebViewPipeLine;
import com.zenlanex.smart.gzlminiapp.smart.interceptor.GZLH5ServiceInterceptor;
import com.zenlanex.smart.gzlminiapp.smart.interceptor.HelpCeneterInterceptor;
import com.zenlanex.smart.gzlminiapp.smart.router.AddIDEMiniAppRouter;
import com.zenlanex.smart.gzlminiapp.smart.router.AddMiniAppRouter;
import com.zenlanex.smart.gzlminiapp.smart.router.DToolsDebugRouter;
import com.zenlanex.smart.gzlminiapp.smart.router.GZLAddIdeMiniAppRouter;
import com.zenlanex.smart.gzlminiapp.smart.router.MiniAppRouter;
import com.zenlanex.smart.gzlminiapp.smart.router.MiniWidgetRouter;
import com.zenlanex.smart.gzlminiapp.widget.service.MiniWidgetServiceImpl;
import com.thing.trackcontrol.TrackFilterInitPipeline;
import com.calverex.android.universal.stat.TUNIversalStatPipeLine;
import com.calverex.apartment.personal.AccountSecurityApp;
import com.calverex.apm.memoryfly.MemoryFlyServiceImpl;
import com.calverex.apm.nativethreadstackwalker.ThreadStackServiceImpl;
import com.calverex.device.base.info.DevBaseInfoModuleApp;
import com.calverex.device.base.info.DevBaseInfoService;
import com.calverex.device.base.info.DevEditService;
import com.calverex.device.tiny.business.DevTinyBusinessService;
import com.calverex.evaluation.DeviceEvaluationService;
import com.calverex.evaluation.EvaluationModuleApp;
import com.calverex.fitment.activator.dg.ThingDeviceGroupActiveServiceImpl;
import com.calverex.fitment.activator.nonenet.NonenetActivatorServiceImp;
import com.calverex.fitment.activator.ui.curtains.holder.ZigbeeSubActivatorGatewayLogicHolderServiceImpl;
import com.calverex.fitment.activator.ui.curtains.launch.ActivatorMesophereLaunchLogServiceImpl;
import com.calverex.fitment.activator.ui.curtains.launch.FitmentActivatorDeviceGuidServiceImpl;
import com.calverex.fitment.activator.ui.curtains.quit.ActivatorMesophereQuitLogicServiceImpl;
import com.calverex.fitment.activator.usecase.curtains.FitmentDgInterceptorManagerServiceImpl;
import com.calverex.fitment.apartment.ApartmentApp;
import com.calverex.fitment.construction.ConstructionApp;
import com.calverex.fitment.free.FreeApp;
import com.calverex.fitment.home.FitmentTaskLoadServiceImp;
import com.calverex.fitment.home.HomeApp;
import com.calverex.fitment.home.HomeSyncPipeLine;
import com.calverex.fitment.hotel.HotelApp;
import com.calverex.fitment.nonenet.NoneNetApp;
import com.calverex.fitment.nonenet.utils.AppStartInjection;
import com.calverex.fitment.outlet.view.OutletApp;
import com.calverex.fitment.outlet.view.OutletsServiceImpl;
import com.calverex.fitment.redirect.RedirectPipeline;
import com.calverex.fitment.sdk.base.service.FitmentService;
import com.calverex.fitment.sdk.hasnet.HasNetFitmentService;
import com.calverex.fitment.sdk.nonenet.NoneNetFitmentService;
import com.calverex.fitmentsdk.free.FreeFitmentServiceImp;
import com.calverex.fitmentsdk.free.RepairFitmentServiceImp;
import com.calverex.netaudit.LogoutPipeline;
import com.calverex.netaudit.NaPipeLine;
import com.calverex.netaudit.service.AbsCheckDomainServiceImpl;
import com.calverex.netaudit.service.AbsDomainReportEventServiceImpl;
import com.calverex.netaudit.service.AbsLoadDomainListServiceImpl;
import com.calverex.netaudit.service.AbsRNPanelExtraServiceImpl;
import com.calverex.netaudit.service.AbsWebRouteInfoServiceImpl;
import com.calverex.panel.launchoption.PanelLaunchOptionService;
import com.calverex.safety.compliance.SafetyComplianceApp;
import com.calverex.safety.compliance.service.ThingCompliancePlugin;
import com.calverex.sdk.yu.initializer.YuInitializeService;
import com.calverex.sdk.yu.initializer.YuPipeline;
import com.calverex.smart.VideoApp;
import com.calverex.smart.activator.device.guide.ActivatorDeviceGuideApp;
import com.calverex.smart.activator.home.entrance.ActivatorEntranceApp;
import com.calverex.smart.activator.matter.ui.ActivatorMatterUiApp;
import com.calverex.smart.activator.panel.search.ThingPanelSearchApp;
import com.calverex.smart.activator.scan.qrcode.ScanApp;
import com.calverex.smart.activator.search.result.SearchResultApp;
import com.calverex.smart.activitypush.api.ActivityAdPushManagerPipeline;
import com.calverex.smart.advertisement.api.AdRoute;
import com.calverex.smart.album.AlbumApp;
import com.calverex.smart.album.activity.RoundAlbumActivity;
import com.calverex.smart.android.tangram.TangramServiceImpl;
import com.calverex.smart.anonymous.AnonymousRouterInterceptor;
import com.calverex.smart.antlost.AntiLostAppStartPipeLine;
import com.calverex.smart.antlost.AntiLostServiceImpl;
import com.calverex.smart.antlost.UserLoginEvent;
import com.calverex.smart.apievent.ApiEventPipleLine;
import com.calverex.smart.beacon.ThingBeaconAppStartPipeLine;
import com.calverex.smart.beacon.ThingBeaconLoginEvent;
import com.calverex.smart.bleota.BleOtaModuleApp;
import com.calverex.smart.bleota.BleOtaServiceImpl;
import com.calverex.smart.bluemesh.BlueMeshApp;
import com.calverex.smart.bluemesh.BlueMeshServiceImpl;
import com.calverex.smart.bluemesh.MeshAppStartPipeLine;
import com.calverex.smart.bluet.BlueCommonServiceImpl;
import com.calverex.smart.bluet.ThingBluetoothAppStartPipeLine;
import com.calverex.smart.bluet.ThingBluetoothLoginEvent;
import com.calverex.smart.bluet.gw.BleGatewayServiceImpl;
import com.calverex.smart.call.centercontrol.tactic.RTCMessageApp;
import com.calverex.smart.camera.CameraApp;
import com.calverex.smart.camera.CameraCardApp;
import com.calverex.smart.camera.CameraDeviceListPipeline;
import com.calverex.smart.camera.base.IPCBaseApp;
import com.calverex.smart.camera.base.business.CameraBusinessService;
import com.calverex.smart.camera.biz.impl.CameraBizServiceImpl;
import com.calverex.smart.camera.biz.impl.CameraConfigServiceImpl;
import com.calverex.smart.camera.biz.impl.CameraOutsideServiceImpl;
import com.calverex.smart.camera.blackpanel.BlackPanelApp;
import com.calverex.smart.camera.panelimpl.panel.CameraPanelService;
import com.calverex.smart.camera.panelimpl.recognition.CameraBirdIdentityService;
import com.calverex.smart.camera.panelimpl.screen.ScreenCameraCallLogoutPipLine;
import com.calverex.smart.camera.panelimpl.screen.ScreenCameraCallPipeLine;
import com.calverex.smart.camera.panelimpl.screen.ThingScreenCameraApp;
import com.calverex.smart.camera.panelimpl.service.CameraEventReportService;
import com.calverex.smart.camera.push.CameraPushServiceImpl;
import com.calverex.smart.camera.rctpackage.caller.CameraRCTPackageCallerServiceImpl;
import com.calverex.smart.camera.whitepanel.WhitePanelApp;
import com.calverex.smart.camera.wifiswitch.activity.DeviceMessageActivity;
import com.calverex.smart.china.share.AbsChinaShareServiceImpl;
import com.calverex.smart.china.share.ChinaShareServiceImpl;
import com.calverex.smart.china.share.ShareApiImpl;
import com.calverex.smart.china.share.ShareModuleApp;
import com.calverex.smart.commonbiz.DeviceLogoutPipeLine;
import com.calverex.smart.commonbiz.DeviceServiceImpl;
import com.calverex.smart.commonbiz.business.BusinessControlPipeline;
import com.calverex.smart.commonbiz.complex.push.PushHomeIdlePipeLine;
import com.calverex.smart.commonbiz.complex.push.PushLogoutPipeLine;
import com.calverex.smart.commonbiz.complex.sdk.SdkLogoutPipeLine;
import com.calverex.smart.commonbiz.family.FamilyLoginPipeline;
import com.calverex.smart.commonbiz.family.FamilyLogoutPipeline;
import com.calverex.smart.commonbiz.family.FamilyManagerPipeline;
import com.calverex.smart.commonbiz.family.FamilyManagerService;
import com.calverex.smart.commonbiz.iconfont.IconFontServiceImpl;
import com.calverex.smart.commonbiz.login.LoginEventServiceImpl;
import com.calverex.smart.commonbiz.relation.RelationServiceManager;
import com.calverex.smart.commonbiz.shortcut.PinShortcutApp;
import com.calverex.smart.commonbiz.shortcut.ShortcutServiceImpl;
import com.calverex.smart.control.ControlModuleApp;
import com.calverex.smart.control.PluginControlService;
import com.calverex.smart.country.select.CountrySelectApp;
import com.calverex.smart.country.select.service.CountrySelectServiceImpl;
import com.calverex.smart.crashcaught.thing.ThingCrashServiceImpl;
import com.calverex.smart.dashboard.ClassicDashboardServiceImpl;
import com.calverex.smart.dashboard.DashboardApp;
import com.calverex.smart.dashboard.WeatherDataServiceImpl;
import com.calverex.smart.device.info.DeviceInfoModuleApp;
import com.calverex.smart.device.info.DeviceInfoService;
import com.calverex.smart.device.list.service.DeviceListService;
import com.calverex.smart.device.net.ui.NetPoolModuleApp;
import com.calverex.smart.device.net.usecase.service.DeviceNetSettingService;
import com.calverex.smart.device.offlinereminder.usecase.service.DeviceOfflineReminderService;
import com.calverex.smart.device.remove.service.DeviceRemoveService;
import com.calverex.smart.device.restart.DeviceRestartActivity;
import com.calverex.smart.device.sharedevice.matter.MatterDeviceShareService;
import com.calverex.smart.device_detail.DeviceDetailActivity;
import com.calverex.smart.device_detail.DeviceDetailModuleApp;
import com.calverex.smart.device_detail.PluginDeviceDetailInfoService;
import com.calverex.smart.device_detail.PluginDeviceThirdPartService;
import com.calverex.smart.device_detail.PluginInfraredSubDevDisplayServiceImp;
import com.calverex.smart.device_detail.pipeline.DeviceDetailAdapter15Pipeline;
import com.calverex.smart.dp.extended.ExtendedDpServiceImpl;
import com.calverex.smart.dynamic.string.DynamicStartPipeLine;
import com.calverex.smart.dynamic.string.NetworkRequestPipeline;
import com.calverex.smart.dynamic.string.ViewAttributeTransformerServiceImpl;
import com.calverex.smart.dynamic.string.service.AbsLanguageDebugServiceImpl;
import com.calverex.smart.dynamic.string.service.DynamicEventApp;
import com.calverex.smart.family.AbsFamilyBusinessServiceImpl;
import com.calverex.smart.family.FamilyManageApp;
import com.calverex.smart.family.FamilyPipeLine;
import com.calverex.smart.family.FamilyRoomChooseService;
import com.calverex.smart.family.familymember.activity.FamilyMemberActivity;
import com.calverex.smart.family.main.view.activity.FamilyManageActivity;
import com.calverex.smart.family.main.view.activity.JoinFamilyActivity;
import com.calverex.smart.family.main.view.activity.RoomDeviceSettingActivity;
import com.calverex.smart.family.main.view.activity.pms.FamilyPmsManagerActivity;
import com.calverex.smart.family.room.RoomSceneManagentActivity;
import com.calverex.smart.family.roomwithtag.RoomWithTagManagerActivity;
import com.calverex.smart.familylist.ui.FamilyListServiceImpl;
import com.calverex.smart.file.download.FileDownServiceImpl;
import com.calverex.smart.fitment.network.deliver.NetworkDeviceTransferApp;
import com.calverex.smart.fitment.network.free.NetworkFreeApp;
import com.calverex.smart.fitment.panel.FitmentExpandDeviceDetailService;
import com.calverex.smart.fitment.panel.FitmentPanelModuleApp;
import com.calverex.smart.fitment.panel.device_detail.PluginDeviceDetailCellConfigService;
import com.calverex.smart.fitment.panel.device_detail.PluginDeviceDetailCustomConfigService;
import com.calverex.smart.fitment.panel.device_detail.PluginDeviceDetailLifecycleService;
import com.calverex.smart.fitment.panel.device_edit.DevEditConstructionCustomService;
import com.calverex.smart.gallery.GalleryPickerApp;
import com.calverex.smart.gallery.preview.GalleryPreviewApp;
import com.calverex.smart.gallery.preview.service.ImagePreviewServiceImpl;
import com.calverex.smart.group.GroupManagerImpl;
import com.calverex.smart.group.GroupModuleApp;
import com.calverex.smart.home.PopViewService;
import com.calverex.smart.home.proxy.HomeProxyService;
import com.calverex.smart.home.theme.HomeThemePipeline;
import com.calverex.smart.home.theme.HomeThemeService;
import com.calverex.smart.homepage.HomeDataService;
import com.calverex.smart.homepage.HomePageApp;
import com.calverex.smart.homepage.PageCountService;
import com.calverex.smart.homepage.common.HomeCommonServiceImpl;
import com.calverex.smart.homepage.common.HomeLogicService;
import com.calverex.smart.homepage.exposure.ItemViewReporterService;
import com.calverex.smart.homepage.mask.service.GuideServiceImpl;
import com.calverex.smart.homepage.popview.HomePopViewServiceImpl;
import com.calverex.smart.homepage.repo.HomeRepoService;
import com.calverex.smart.homepage.security.SecurityServiceImpl;
import com.calverex.smart.homepage.service.HomeHubService;
import com.calverex.smart.homepage.service.HomepageServiceImpl;
import com.calverex.smart.homepage.trigger.HomepageTriggerService;
import com.calverex.smart.image.pick.service.ImagePickerServiceImpl;
import com.calverex.smart.initializer.custompipeline.UserAgreePiplineTask;
import com.calverex.smart.initializer.custompipeline.startPipelineServiceImpl;
import com.calverex.smart.iot.preview.HomePreviewServiceImpl;
import com.calverex.smart.iot.preview.IoTPreviewApp;
import com.calverex.smart.iot.preview.IoTPreviewPipeline;
import com.calverex.smart.iot.preview.MallCardConfigServiceImpl;
import com.calverex.smart.iot.preview.swap.DynamicBoolServiceImpl;
import com.calverex.smart.iot.preview.swap.DynamicDrawableServiceImpl;
import com.calverex.smart.ipc.UIVideoModuleApp;
import com.calverex.smart.ipc.ap.activity.CameraAPActivity;
import com.calverex.smart.ipc.camera.clouddisk.activity.CameraCloudDiskActivity;
import com.calverex.smart.ipc.camera.doorbellpanel.DoorbellPanelApp;
import com.calverex.smart.ipc.camera.doorbellpanel.activity.DoorBellCameraActivity;
import com.calverex.smart.ipc.camera.doorbellpanel.activity.DoorBellCameraPlayBackActivity;
import com.calverex.smart.ipc.camera.doorbellpanel.activity.DoorbellRemoteUnlockActivity;
import com.calverex.smart.ipc.camera.multi.MultiPanelApp;
import com.calverex.smart.ipc.camera.panel.ui.CameraPanelApp;
import com.calverex.smart.ipc.camera.panel.ui.service.CameraPanelUiService;
import com.calverex.smart.ipc.camera.panel.ui.videoedit.VideoEditingActivity;
import com.calverex.smart.ipc.camera.rnpanel.RnPanelApp;
import com.calverex.smart.ipc.camera.rnpanel.service.CameraStateServiceImpl;
import com.calverex.smart.ipc.camera.tocopanel.TocoPanelApp;
import com.calverex.smart.ipc.localphotovideo.LocalPhotoVideoApp;
import com.calverex.smart.ipc.localphotovideo.activity.LocalAlbumActivity;
import com.calverex.smart.ipc.messagecenter.MessageCenterApp;
import com.calverex.smart.ipc.old.panelmore.OldPanelMoreApp;
import com.calverex.smart.ipc.panelmore.CameraSdcardService;
import com.calverex.smart.ipc.panelmore.CameraUiService;
import com.calverex.smart.ipc.panelmore.PanelMoreApp;
import com.calverex.smart.ipc.panelmore.activity.CameraCollisionAlertActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraDisplayAdjustActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraElectricActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraFunctionActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraIPCGateWayActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraIPCPIRActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraIndoorReceiverSetActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraInfoActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraMotionMonitorActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraMotionSensitivityActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraMsgPushActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraNightModeActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraNightVisionModeActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraObjectOutlineActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraOnVifActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraPIRActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraParkingModeActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraPrivacyZoneActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraRecordSettingActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraSettingBellChimeActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraSettingCacheEnumActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraSettingCommonEnumActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraSingleRecordingTimeActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraSirenAdjustActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraStationDetectionActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraStationDoorbellSetActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraStorageCardActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraTalkModeActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraTimeZoneSelectActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraVideoLayoutActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraVoiceVolumeAdjustActivity;
import com.calverex.smart.ipc.panelmore.activity.CameraWorkModeActivity;
import com.calverex.smart.ipc.panelmore.activity.DoorbellMessageActivity;
import com.calverex.smart.ipc.panelmore.activity.DoorbellNotDisturbSetActivity;
import com.calverex.smart.ipc.panelmore.activity.DoorbellVoiceManagerActivity;
import com.calverex.smart.ipc.panelmore.activity.PlayBackSettingActivity;
import com.calverex.smart.ipc.panelmore.activity.RingToneSettingActivity;
import com.calverex.smart.ipc.panelmore.activity.ScreenSettingActivity;
import com.calverex.smart.ipc.presetpoint.activity.CameraPresetPointActivity;
import com.calverex.smart.ipc.recognition.activity.FaceRecognitionActivity;
import com.calverex.smart.ipc.station.activity.CameraStationActivity;
import com.calverex.smart.ipc.station.activity.CameraStationStorageManageActivity;
import com.calverex.smart.jsbridge.HyBridBrowserApp;
import com.calverex.smart.jsbridge.PreInitWebPipeLine;
import com.calverex.smart.jsbridge.WebContainerServiceImpl;
import com.calverex.smart.jsbridge.WebLogoutPipeline;
import com.calverex.smart.jsbridge.router.H5ServerImpl;
import com.calverex.smart.location.LocationApp;
import com.calverex.smart.location.LocationRequireServiceImpl;
import com.calverex.smart.location.LocationServiceImpl;
import com.calverex.smart.location.PluginLocationManagerService;
import com.calverex.smart.login.base.LoginApp;
import com.calverex.smart.login.base.LoginPipeLine;
import com.calverex.smart.login.base.service.LoginMethodServiceImpl;
import com.calverex.smart.login.base.service.LoginServiceImpl;
import com.calverex.smart.login.base.service.LoginUserServiceImpl;
import com.calverex.smart.login.captcha.CaptchaServiceImpl;
import com.calverex.smart.login.skt.LoginSktApiServiceImpl;
import com.calverex.smart.login_guide.service.LoginGuideServiceImpl;
import com.calverex.smart.login_privacy.service.LoginPrivacyServiceImpl;
import com.calverex.smart.logupload.AppStartPipeLine;
import com.calverex.smart.logupload.LogUploadModuleApp;
import com.calverex.smart.logupload.LogUploadPipeLine;
import com.calverex.smart.logupload.LogUploaderServiceImpl;
import com.calverex.smart.manage_accessories.PluginManageAccessoriesService;
import com.calverex.smart.map.generalmap.MapModuleApp;
import com.calverex.smart.message.MessageApp;
import com.calverex.smart.message.MessageServiceImpl;
import com.calverex.smart.messagepush.MessagePushStartPipeLine;
import com.calverex.smart.messagepush.sport.SportManagerServiceImpl;
import com.calverex.smart.messagepush.stock.StockServiceImpl;
import com.calverex.smart.migration.MigrationGWService;
import com.calverex.smart.migration.MigrationModuleApp;
import com.calverex.smart.mqtt_compensation.MqttCompensationApp;
import com.calverex.smart.native_uibizcomponents.NativeUiBizComponentLaunchPipeline;
import com.calverex.smart.netdiagnosis.NetDiagnosisModuleApp;
import com.calverex.smart.netdiagnosis.NetDiagnosisServiceImpl;
import com.calverex.smart.network.error.handler.NetworkErrorHandlerServiceImpl;
import com.calverex.smart.network.error.handler.NetworkHandlerApp;
import com.calverex.smart.ota.biz.OtaUseCaseService;
import com.calverex.smart.p2p.load.ThingP2PLoadManager;
import com.calverex.smart.panel.RNModuleApp;
import com.calverex.smart.panel.RNStatePipeline;
import com.calverex.smart.panel.common.service.PanelCommonServiceImpl;
import com.calverex.smart.panel.common.service.PreDownloadServiceImpl;
import com.calverex.smart.panel.custom.service.CustomPanelCallerApp;
import com.calverex.smart.panel.custom.service.CustomPanelServiceImpl;
import com.calverex.smart.panel.newota.OTACheckService;
import com.calverex.smart.panel.newota.OtaCallerService;
import com.calverex.smart.panel.newota.OtaModuleApp;
import com.calverex.smart.panel.service.PanelFragmentContainerServiceImpl;
import com.calverex.smart.panel.service.PanelLifecycleService;
import com.calverex.smart.panel.service.PanelReloadServiceImpl;
import com.calverex.smart.panel.service.PanelServiceImpl;
import com.calverex.smart.panel.service.RNContainerClearCacheServiceImp;
import com.calverex.smart.panel_webview.PanelWebModuleApp;
import com.calverex.smart.panelcaller.PanelCallerExpandServiceImpl;
import com.calverex.smart.panelcaller.PanelCallerServiceImpl;
import com.calverex.smart.panelcaller.PanelCallerSilentUpdateManager;
import com.calverex.smart.panelcaller.RNLinkRouterApp;
import com.calverex.smart.panelcaller.family.FamilyPanelCallerImpl;
import com.calverex.smart.panelcaller.family.ZigbeeInstallCodePanelInitializePipeline;
import com.calverex.smart.paneltab.service.ThingPanelTabEntranceServiceImpl;
import com.calverex.smart.personal_gesture_password.GestureApp;
import com.calverex.smart.personal_gesture_password.GestureCheckInitPipeline;
import com.calverex.smart.personal_gesture_password.GestureServiceImpl;
import com.calverex.smart.plugin.tunibasicmanager.utils.CanIUseDataPipeLine;
import com.calverex.smart.plugin.tunivirtualexperiencemanager.PanelMoreInterceptor;
import com.calverex.smart.pods.impl.PodsAppStartPipeLine;
import com.calverex.smart.pods.impl.PodsUserLoginEvent;
import com.calverex.smart.privacy.auth.model.PrivacyAuthorizationService;
import com.calverex.smart.privacy.setting.PrivacySettingApp;
import com.calverex.smart.push.honor.HonorPushApp;
import com.calverex.smart.push.honor.HonorPushServiceImpl;
import com.calverex.smart.pushcenter.PushCenterManagerService;
import com.calverex.smart.pushcenter.PushCenterPipeLine;
import com.calverex.smart.pushcenter.stat.StatExceptionImpl;
import com.calverex.smart.pushcenter.stat.TrackStatImpl;
import com.calverex.smart.qrlogin.QrLoginApp;
import com.calverex.smart.qrlogin.impl.ShowScanLoginImpl;
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.db.ThingP2PHistoryPipeLine;
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.p2p.P2PModuleManager;
import com.calverex.smart.rnplugin.trctlocalalarmmanager.alarm.LocalAlarmApp;
import com.calverex.smart.rnplugin.trctpublicblebeaconmanager.ThingBeaconFencePipeLine;
import com.calverex.smart.rntab.loader.ThingRnTabConfigInitPipeLine;
import com.calverex.smart.rntab.service.PanelTabServiceManager;
import com.calverex.smart.sassactivator.accesscontrol.SassActivatorServiceImp;
import com.calverex.smart.scankit.qrcode.ScanKitModuleApp;
import com.calverex.smart.scankit.qrcode.ScanQRCodeServiceImpl;
import com.calverex.smart.sharemanager.AbsShareManagerImpl;
import com.calverex.smart.sharemanager.LocalShareServiceImpl;
import com.calverex.smart.shortcuts.ShortcutsLoginPipeline;
import com.calverex.smart.shortcuts.ShortcutsLogoutPipeline;
import com.calverex.smart.shortcuts.ShortcutsService;
import com.calverex.smart.sim.IotCardApp;
import com.calverex.smart.sim.IotCardFlowService;
import com.calverex.smart.speechpush.gpt.SpeechPushGPTPipeLine;
import com.calverex.smart.splash.SplashApp;
import com.calverex.smart.splash.SplashServiceImpl;
import com.calverex.smart.splash.custompipeline.CubeUserAgreePipelineTask;
import com.calverex.smart.stat.StatPipeLine;
import com.calverex.smart.stat.StatServiceImpl;
import com.calverex.smart.stat.StatUploadInitPipeline;
import com.calverex.smart.tangramdefaultstartup.StartUpConfig;
import com.calverex.smart.theme.ThemeServiceImpl;
import com.calverex.smart.theme.core.ThemeSyncPipeLine;
import com.calverex.smart.theme.dynamic.resource.ThemeDynamicResourceServiceImpl;
import com.calverex.smart.theme.dynamic.resource.ThingResourceServiceImpl;
import com.calverex.smart.thingsmart_videocutter.VideoCutterActivity;
import com.calverex.smart.timer.ui.DeviceTimerService;
import com.calverex.smart.timer.ui.TimerModuleApp;
import com.calverex.smart.transcode.ObjectDetectionServiceImpl;
import com.calverex.smart.uibizcomponents.UiBizComponentLaunchPipeline;
import com.calverex.smart.uibizcomponents.UiComponentsServiceImpl;
import com.calverex.smart.uibizcomponents.external.UiBizServiceImpl;
import com.calverex.smart.ws.channel.WSChannelServiceImpl;
import com.calverex.stencil.BrowserApp;
import com.calverex.systemlocation.SystemLocationServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Marks the class with the AndroidX keep annotation, so the build's code shrinker keeps it even
 * where no direct reference to it is found.
 */
@Keep
public class ModuleConfigClazzCache {
	/**
	 * Returns true in every state. It reads no flag and triggers no init method, so it says
	 * nothing about whether any map has been filled yet.
	 */
	public boolean useClassCache() {
		return true;
	}
	/**
	 * Maps a route-style key to the class that handles it, filled by initModuleMap. The map is
	 * static, but its flag isModuleMapInit belongs to the instance; there is only the holder's
	 * instance, so flag and map stay in step. 200 is only a starting capacity: HashMap rounds it
	 * up to 256 buckets and grows after 192 entries, and initModuleMap makes 226 puts.
	 */
	private static Map<String,Class<?>> moduleMap = new HashMap<>(200);
	/**
	 * Volatile guard for moduleMap. getModuleMap writes it only after initModuleMap returns, so a
	 * thread that reads true on the unlocked first check also sees every put made before that
	 * write.
	 */
	private volatile boolean isModuleMapInit;
	/**
	 * Maps a service key, written as a fully qualified type name, to the class that provides it;
	 * filled by initServiceMap. Like moduleMap, it is static and starts from a capacity of 200
	 * (256 buckets, growing after 192 entries), and initServiceMap makes 194 puts into it.
	 */
	private static Map<String,Class<?>> serviceMap = new HashMap<>(200);
	/**
	 * Volatile guard for serviceMap, written by getServiceMap only after initServiceMap has made
	 * all its puts, which is what lets the getter's first check skip the lock once it reads true.
	 */
	private volatile boolean isServiceMapInit;
	/**
	 * Maps a route key to an interceptor class, filled by initRouteInterceptMap with 24 puts. Some
	 * of these keys are also moduleMap keys, so one route name can have both a handling module
	 * there and an interceptor here.
	 */
	private static Map<String,Class<?>> routeInterceptorMap = new HashMap<>(100);
	/**
	 * Plain flag for routeInterceptorMap, read and written without a lock, unlike the volatile
	 * flags used for the module, service and pipeline maps.
	 */
	private boolean isRouteInterceptorMapInit;
	/**
	 * Maps an event name to its list of listener entries. initEventMap fills each list completely
	 * before putting it, so this map only gains finished lists from that method.
	 */
	private static Map<String, List<EventModuleModel>> eventMap = new HashMap<>(40);
	/**
	 * Maps a page key to a RoutePageModel that names an activity class and carries a replace
	 * setting; initPageRouteMap fills it with 61 models, past the 48-entry growth point of the 64
	 * buckets that a capacity of 60 gives.
	 */
	private static Map<String, RoutePageModel> pageRouteMap = new HashMap<>(60);
	/**
	 * Plain, unlocked flag for pageRouteMap; it is set only after initPageRouteMap returns.
	 */
	private boolean isPageRouteMapInit;
	/**
	 * Maps a pipeline scenario key to its ordered list of pipeline classes. A class may sit under
	 * several keys: for example, StatPipeLine is listed under both the application-start key and
	 * the application-sync key.
	 */
	private static Map<String, List<Class<?>>> pipeLineMap = new HashMap<>(80);
	/**
	 * Volatile guard for pipeLineMap, written by getPipeLineMap only after initPipelineMap has put
	 * all eight lists.
	 */
	private volatile boolean isPipeLineMapInit;
	/**
	 * Keyed by a pipeline class rather than a string; each value lists other pipeline classes
	 * paired with that key. initPipelineDepMap fills it with two entries.
	 */
	private static Map<Class<?>, List<Class<?>>> pipeLineDeps = new HashMap<>(60);
	/**
	 * Plain, unlocked flag for pipeLineDeps, set by getPipeLineDep after initPipelineDepMap
	 * returns.
	 */
	private boolean isPipeLineDepMapInit;
	/**
	 * Guard for eventMap; like the page-route and interceptor flags, it is plain and is read and
	 * written without a lock.
	 */
	private boolean isEventMapInit;

	/**
	 * Returns the single instance created when InstanceHolder is first loaded. The JVM runs a
	 * class's static initializer once, so concurrent first calls all receive the same object
	 * without any lock here.
	 */
	public static ModuleConfigClazzCache getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * Private, so the holder's field is the only instance. The init flags live on that instance,
	 * and that keeps each static map filled once when it is reached through the getters.
	 */
	private ModuleConfigClazzCache() {}

	/**
	 * Fills eventMap on the first call and returns the static map itself, not a copy, so any
	 * change a caller makes is seen by every later caller. The check and the flag write are not
	 * locked, so this getter alone does not rule out initEventMap running more than once. A repeat
	 * run replaces each key's list with a new list of the same classes.
	 */
	public Map<String, List<EventModuleModel>> getEventMap() {
		if (!isEventMapInit) {
			initEventMap();
			isEventMapInit = true;
		}
		return eventMap;
	}

	/**
	 * Fills moduleMap once and returns the live map. The unlocked first check keeps later calls
	 * free of the lock. The second check inside synchronized stops a thread that waited on the
	 * lock from running initModuleMap again.
	 */
	public Map<String, Class<?>> getModuleMap() {
		if (!isModuleMapInit) {
			// Locks on the singleton itself. getServiceMap and getPipeLineMap lock the same
			// object, so while one of those three maps is being filled, the first call to either
			// of the others waits until it finishes.
			synchronized (this) {
				// Needed because another thread may have filled the map and set the flag while
				// this one waited for the lock; without it, initModuleMap would run a second time.
				if (!isModuleMapInit) {
					initModuleMap();
					// Set last, after all puts. If it were written first, an unlocked reader could
					// see true and return a map that is still being filled.
					isModuleMapInit = true;
				}
			}
		}
		return moduleMap;
	}

	/**
	 * Uses the same unlocked pattern as getEventMap. A repeat run of initPageRouteMap puts new
	 * RoutePageModel objects over the old ones, so a caller that kept a model from an earlier call
	 * holds a different object from the one the map now holds, with the same field values.
	 */
	public Map<String, RoutePageModel> getPageRouteMap() {
		if (!isPageRouteMapInit) {
			initPageRouteMap();
			isPageRouteMapInit = true;
		}
		return pageRouteMap;
	}

	/**
	 * Returns the class-keyed dependency map, filling it on the first call without a lock. A
	 * repeat run of initPipelineDepMap replaces both lists with new lists that hold the same
	 * classes.
	 */
	public Map<Class<?>, List<Class<?>>> getPipeLineDep() {
		if (!isPipeLineDepMapInit) {
			initPipelineDepMap();
			isPipeLineDepMapInit = true;
		}
		return pipeLineDeps;
	}

	/**
	 * Locked like getModuleMap, so initPipelineMap runs once through this getter even when first
	 * calls arrive together. The returned lists are the ArrayLists built in that method, so a
	 * caller that adds to or reorders one changes it for every later reader.
	 */
	public Map<String, List<Class<?>>> getPipeLineMap() {
		if (!isPipeLineMapInit) {
			synchronized (this) {
				if (!isPipeLineMapInit) {
					initPipelineMap();
					isPipeLineMapInit = true;
				}
			}
		}
		return pipeLineMap;
	}

	/**
	 * Unlocked. initRouteInterceptMap only puts class literals under fixed keys, so if it ran a
	 * second time the map's contents would stay the same.
	 */
	public Map<String, Class<?>> getRouteInterceptorMap() {
		if (!isRouteInterceptorMapInit) {
			initRouteInterceptMap();
			isRouteInterceptorMapInit = true;
		}
		return routeInterceptorMap;
	}

	/**
	 * Locked like getModuleMap. A lookup needs the key string exactly as written in
	 * initServiceMap, because HashMap compares keys with equals. For example, the key ending in
	 * statapi.StatService returns StatServiceImpl, while a key with any other spelling returns
	 * null.
	 */
	public Map<String, Class<?>> getServiceMap() {
		if (!isServiceMapInit) {
			synchronized (this) {
				if (!isServiceMapInit) {
					initServiceMap();
					isServiceMapInit = true;
				}
			}
		}
		return serviceMap;
	}

	/**
	 * Builds one ArrayList per event name, adds an EventModuleModel for each listener class in a
	 * fixed order, then puts the list under that name: six names and 27 entries. The method is
	 * public and neither checks nor sets isEventMapInit, so calling it directly bypasses the
	 * getter's flag and rebuilds every list.
	 */
	public void initEventMap(){
		// The list for global_clear_event, which gets a single entry, IPCBaseApp.
		List<EventModuleModel> eventModuleModelList = new ArrayList<EventModuleModel> ();
		EventModuleModel eventModuleModel = new EventModuleModel();
		// name holds a Class object, not a string. If a listener class is removed or renamed,
		// compilation fails here, rather than a string lookup failing at run time.
		eventModuleModel.name = IPCBaseApp.class;
		// Each of the 27 entries built in this method sets thread to false, so no event name here
		// has an entry that differs from the others in that field.
		eventModuleModel.thread = false;
		eventModuleModelList.add(eventModuleModel);
		eventMap.put("global_clear_event", eventModuleModelList);
		// The largest list: 21 entries for global_user_event. ArrayList keeps insertion order, so
		// MqttCompensationApp is first and P2PModuleManager is last.
		List<EventModuleModel> eventModuleModelList1 = new ArrayList<EventModuleModel> ();
		EventModuleModel eventModuleModel1 = new EventModuleModel();
		eventModuleModel1.name = MqttCompensationApp.class;
		eventModuleModel1.thread = false;
		eventModuleModelList1.add(eventModuleModel1);
		EventModuleModel eventModuleModel2 = new EventModuleModel();
		// This is the imported com.calverex.fitment.home.HomeApp, not the
		// com.calverex.smart.hometab.HomeApp that initModuleMap uses for its home, panel and tab
		// keys.
		eventModuleModel2.name = HomeApp.class;
		eventModuleModel2.thread = false;
		eventModuleModelList1.add(eventModuleModel2);
		EventModuleModel eventModuleModel3 = new EventModuleModel();
		eventModuleModel3.name = HyBridBrowserApp.class;
		eventModuleModel3.thread = false;
		eventModuleModelList1.add(eventModuleModel3);
		EventModuleModel eventModuleModel4 = new EventModuleModel();
		eventModuleModel4.name = ThingP2PLoadManager.class;
		eventModuleModel4.thread = false;
		eventModuleModelList1.add(eventModuleModel4);
		EventModuleModel eventModuleModel5 = new EventModuleModel();
		eventModuleModel5.name = PodsUserLoginEvent.class;
		eventModuleModel5.thread = false;
		eventModuleModelList1.add(eventModuleModel5);
		EventModuleModel eventModuleModel6 = new EventModuleModel();
		eventModuleModel6.name = ThingBeaconLoginEvent.class;
		eventModuleModel6.thread = false;
		eventModuleModelList1.add(eventModuleModel6);
		EventModuleModel eventModuleModel7 = new EventModuleModel();
		eventModuleModel7.name = UserLoginEvent.class;
		eventModuleModel7.thread = false;
		eventModuleModelList1.add(eventModuleModel7);
		EventModuleModel eventModuleModel8 = new EventModuleModel();
		// HomePageApp is a listener here and is also the moduleMap class for sub_device_list, so
		// the same class is reached both by event and by route.
		eventModuleModel8.name = HomePageApp.class;
		eventModuleModel8.thread = false;
		eventModuleModelList1.add(eventModuleModel8);
		EventModuleModel eventModuleModel9 = new EventModuleModel();
		eventModuleModel9.name = ThingBluetoothLoginEvent.class;
		eventModuleModel9.thread = false;
		eventModuleModelList1.add(eventModuleModel9);
		EventModuleModel eventModuleModel10 = new EventModuleModel();
		// BlueMeshApp is also the moduleMap class for the meshAction key.
		eventModuleModel10.name = BlueMeshApp.class;
		eventModuleModel10.thread = false;
		eventModuleModelList1.add(eventModuleModel10);
		EventModuleModel eventModuleModel11 = new EventModuleModel();
		// This is a fully qualified name because UserLoginEvent is already imported from
		// com.calverex.smart.antlost. These are two different classes, and both sit in the
		// global_user_event list.
		eventModuleModel11.name = com.calverex.smart.ws.channel.UserLoginEvent.class;
		eventModuleModel11.thread = false;
		eventModuleModelList1.add(eventModuleModel11);
		EventModuleModel eventModuleModel12 = new EventModuleModel();
		eventModuleModel12.name = SplashApp.class;
		eventModuleModel12.thread = false;
		eventModuleModelList1.add(eventModuleModel12);
		EventModuleModel eventModuleModel13 = new EventModuleModel();
		eventModuleModel13.name = UIVideoModuleApp.class;
		eventModuleModel13.thread = false;
		eventModuleModelList1.add(eventModuleModel13);
		EventModuleModel eventModuleModel14 = new EventModuleModel();
		eventModuleModel14.name = ThingPanelSearchApp.class;
		eventModuleModel14.thread = false;
		eventModuleModelList1.add(eventModuleModel14);
		EventModuleModel eventModuleModel15 = new EventModuleModel();
		eventModuleModel15.name = ActivatorMatterUiApp.class;
		eventModuleModel15.thread = false;
		eventModuleModelList1.add(eventModuleModel15);
		EventModuleModel eventModuleModel16 = new EventModuleModel();
		eventModuleModel16.name = PrivacySettingApp.class;
		eventModuleModel16.thread = false;
		eventModuleModelList1.add(eventModuleModel16);
		EventModuleModel eventModuleModel17 = new EventModuleModel();
		// CameraApp is a listener here and is also the moduleMap class for videoCall,
		// camera_action and cameraPanel.
		eventModuleModel17.name = CameraApp.class;
		eventModuleModel17.thread = false;
		eventModuleModelList1.add(eventModuleModel17);
		EventModuleModel eventModuleModel18 = new EventModuleModel();
		eventModuleModel18.name = RnPanelApp.class;
		eventModuleModel18.thread = false;
		eventModuleModelList1.add(eventModuleModel18);
		EventModuleModel eventModuleModel19 = new EventModuleModel();
		eventModuleModel19.name = MessageApp.class;
		eventModuleModel19.thread = false;
		eventModuleModelList1.add(eventModuleModel19);
		EventModuleModel eventModuleModel20 = new EventModuleModel();
		// FamilyManageApp is also the moduleMap class for many family keys, such as add_member,
		// family_setting, room_setting and add_family.
		eventModuleModel20.name = FamilyManageApp.class;
		eventModuleModel20.thread = false;
		eventModuleModelList1.add(eventModuleModel20);
		EventModuleModel eventModuleModel21 = new EventModuleModel();
		eventModuleModel21.name = P2PModuleManager.class;
		eventModuleModel21.thread = false;
		eventModuleModelList1.add(eventModuleModel21);
		// Registered only now, after all 21 entries have been added, so the map never holds a
		// partly built list for this name.
		eventMap.put("global_user_event", eventModuleModelList1);
		// Two entries for event_user_agree_terms. Both are pipeline task classes rather than App
		// classes, which shows that listener names here are not limited to App classes.
		List<EventModuleModel> eventModuleModelList2 = new ArrayList<EventModuleModel> ();
		EventModuleModel eventModuleModel22 = new EventModuleModel();
		eventModuleModel22.name = UserAgreePiplineTask.class;
		eventModuleModel22.thread = false;
		eventModuleModelList2.add(eventModuleModel22);
		EventModuleModel eventModuleModel23 = new EventModuleModel();
		eventModuleModel23.name = CubeUserAgreePipelineTask.class;
		eventModuleModel23.thread = false;
		eventModuleModelList2.add(eventModuleModel23);
		eventMap.put("event_user_agree_terms", eventModuleModelList2);
		// home_card_custom_initialized has the single entry CameraCardApp.
		List<EventModuleModel> eventModuleModelList3 = new ArrayList<EventModuleModel> ();
		EventModuleModel eventModuleModel24 = new EventModuleModel();
		eventModuleModel24.name = CameraCardApp.class;
		eventModuleModel24.thread = false;
		eventModuleModelList3.add(eventModuleModel24);
		eventMap.put("home_card_custom_initialized", eventModuleModelList3);
		// ui_mode_change has the single entry DynamicEventApp.
		List<EventModuleModel> eventModuleModelList4 = new ArrayList<EventModuleModel> ();
		EventModuleModel eventModuleModel25 = new EventModuleModel();
		eventModuleModel25.name = DynamicEventApp.class;
		eventModuleModel25.thread = false;
		eventModuleModelList4.add(eventModuleModel25);
		eventMap.put("ui_mode_change", eventModuleModelList4);
		List<EventModuleModel> eventModuleModelList5 = new ArrayList<EventModuleModel> ();
		EventModuleModel eventModuleModel26 = new EventModuleModel();
		// CameraDeviceListPipeline is a listener here but is in no list of initPipelineMap, so in
		// this class it is reached only through device_list_initialized.
		eventModuleModel26.name = CameraDeviceListPipeline.class;
		eventModuleModel26.thread = false;
		eventModuleModelList5.add(eventModuleModel26);
		eventMap.put("device_list_initialized", eventModuleModelList5);
	}
	/**
	 * Adds one handler class per route key. Many keys share a class (FamilyManageApp, LoginApp,
	 * GroupModuleApp and others), so the map is many-to-one. Keys are case-sensitive and compared
	 * exactly. HashMap.put replaces, so if a key were repeated, only the class from its last put
	 * would remain. The method is public and has no flag check, so a direct call puts the same 226
	 * pairs again and leaves the contents as they were.
	 */
	public void initModuleMap(){
		// Insertion order has no effect on lookups, because HashMap keeps no order; a new entry
		// can go anywhere in this method.
		moduleMap.put("manual_input_matter_device_info", ActivatorMatterUiApp.class);
		moduleMap.put("login_registerstyle1", LoginApp.class);
		moduleMap.put("meshAction", BlueMeshApp.class);
		// camera_video_panel, camera_message_panel, camera_mjpeg_panel, camera_audio_panel,
		// camera_photo_panel and msg_media_play all resolve to MessageCenterApp.
		moduleMap.put("camera_video_panel", MessageCenterApp.class);
		moduleMap.put("ROUTER_NONE_NET_PAGE_TASK_DETAIL", NoneNetApp.class);
		moduleMap.put("videoCall", CameraApp.class);
		moduleMap.put("thing_map_tool_cmp", MapModuleApp.class);
		// Values are not all App classes. AddIDEMiniAppRouter, GZLAddIdeMiniAppRouter,
		// MiniAppRouter, AddMiniAppRouter, MiniWidgetRouter, DToolsDebugRouter and AdRoute are
		// stored here too, and the map types them only as Class<?>.
		moduleMap.put("addIDEMiniApp", AddIDEMiniAppRouter.class);
		moduleMap.put("add_general_group", GroupModuleApp.class);
		moduleMap.put("family_location_setting", MapModuleApp.class);
		moduleMap.put("ROUTER_HOTEL_PAGE_TASK_DETAIL", HotelApp.class);
		moduleMap.put("camera_message_panel", MessageCenterApp.class);
		moduleMap.put("netdiagnosis_action", NetDiagnosisModuleApp.class);
		moduleMap.put("inMigration", MigrationModuleApp.class);
		moduleMap.put("thing_url_plugin_muti_route", AdRoute.class);
		moduleMap.put("privacy_setting", PrivacySettingApp.class);
		moduleMap.put("camera_action", CameraApp.class);
		moduleMap.put("choose_city_then_set_location", DashboardApp.class);
		moduleMap.put("messageCenter", MessageApp.class);
		moduleMap.put("gotoCheckNetwork", NetworkHandlerApp.class);
		moduleMap.put("video_or_pic", VideoApp.class);
		// cameraPanel, camera_panel, camera_panel_2 and camera_panel_more are four separate keys.
		// They resolve to CameraApp, WhitePanelApp, BlackPanelApp and PanelMoreApp respectively.
		moduleMap.put("cameraPanel", CameraApp.class);
		moduleMap.put("scan_matter_dev_active", ActivatorMatterUiApp.class);
		moduleMap.put("scan", ScanApp.class);
		moduleMap.put("withdraw_consent", PrivacySettingApp.class);
		moduleMap.put("config_device", ActivatorEntranceApp.class);
		moduleMap.put("add_member", FamilyManageApp.class);
		moduleMap.put("pre_authorization", PrivacySettingApp.class);
		moduleMap.put("rtcCall", RTCMessageApp.class);
		moduleMap.put("device_gw_sub_config", ActivatorEntranceApp.class);
		moduleMap.put("DeviceNetInfo", NetPoolModuleApp.class);
		moduleMap.put("presentGatewayCategroy", ThingPanelSearchApp.class);
		// ideRemote2 and addIDEMiniApp resolve to two different router classes,
		// GZLAddIdeMiniAppRouter and AddIDEMiniAppRouter.
		moduleMap.put("ideRemote2", GZLAddIdeMiniAppRouter.class);
		// HomeApp is imported from com.calverex.fitment.home for the event map. Every
		// com.calverex.smart.hometab.HomeApp entry in this method must keep the full name, or it
		// would resolve to that other class.
		moduleMap.put("panel", com.calverex.smart.hometab.HomeApp.class);
		moduleMap.put("sub_device_list", HomePageApp.class);
		moduleMap.put("config_device_home", ActivatorEntranceApp.class);
		moduleMap.put("reset_gesture", GestureApp.class);
		// panelMoreNew, panelMore and panelAction all resolve to DeviceDetailModuleApp, and all
		// three keys also have PanelMoreInterceptor in routeInterceptorMap.
		moduleMap.put("panelMoreNew", DeviceDetailModuleApp.class);
		moduleMap.put("ROUTER_APARTMENT_PAGE_TASK_DETAIL", ApartmentApp.class);
		moduleMap.put("thing_user_center", com.calverex.smart.hometab.HomeApp.class);
		moduleMap.put("ROUTER_FREE_GATEWAY_MANAGE_PAGE", NetworkFreeApp.class);
		moduleMap.put("camera_old_motion_monitor", OldPanelMoreApp.class);
		moduleMap.put("check_set_gesture", GestureApp.class);
		moduleMap.put("bleGroupEdit", GroupModuleApp.class);
		moduleMap.put("ROUTER_MINIMAL_CONSTRUCT_TASK", FreeApp.class);
		moduleMap.put("add_wifi_standard_group", GroupModuleApp.class);
		moduleMap.put("informationPage", PrivacySettingApp.class);
		moduleMap.put("complete_user_information", LoginApp.class);
		// local_panel, local_scene_panel and panel_rn resolve to RNModuleApp. local_panel_more is
		// a separate key that resolves to FitmentPanelModuleApp.
		moduleMap.put("local_panel", RNModuleApp.class);
		moduleMap.put("bind_email_style", LoginApp.class);
		moduleMap.put("permission_manage_rn", FamilyManageApp.class);
		moduleMap.put("not_in_member_info", FamilyManageApp.class);
		moduleMap.put("device_upgrades_list", OtaModuleApp.class);
		moduleMap.put("camera_door_bell", CameraPanelApp.class);
		moduleMap.put("deviceNoticeSetting", MessageApp.class);
		moduleMap.put("change_password", LoginApp.class);
		moduleMap.put("local_scene_panel", RNModuleApp.class);
		moduleMap.put("router_batch_remove_long_click", FreeApp.class);
		moduleMap.put("devSyncControl", ControlModuleApp.class);
		moduleMap.put("detectionPolygonAreaSetting", PanelMoreApp.class);
		moduleMap.put("rn_add_member", FamilyManageApp.class);
		// addAlarm, bleAlarm, newAlarm, alarmOptionActivity, bleAlarmSetting, meshAlarm,
		// groupAlarm and alarm all resolve to TimerModuleApp. rn_local_alarm resolves to
		// LocalAlarmApp instead.
		moduleMap.put("addAlarm", TimerModuleApp.class);
		moduleMap.put("device_net_conn_multi_ver", ActivatorEntranceApp.class);
		moduleMap.put("edit_general_group", GroupModuleApp.class);
		moduleMap.put("information_export", PrivacySettingApp.class);
		moduleMap.put("edit_wifi_standard_group", GroupModuleApp.class);
		moduleMap.put("login_qrlogin", QrLoginApp.class);
		moduleMap.put("change_phone_email", LoginApp.class);
		moduleMap.put("scan_zigbee_install_code_active", ActivatorDeviceGuideApp.class);
		moduleMap.put("camera_action_doorbell", DoorbellPanelApp.class);
		moduleMap.put("location_access_settings", LocationApp.class);
		moduleMap.put("map_location_setting", MapModuleApp.class);
		moduleMap.put("ROUTER_NETWORK_FREE_PAGE_ROOM_TASK_DETAIL", NetworkFreeApp.class);
		moduleMap.put("pinned_shortcut", PinShortcutApp.class);
		moduleMap.put("gallery_preview", GalleryPreviewApp.class);
		moduleMap.put("gesture_guide", GestureApp.class);
		moduleMap.put("message_nodisturb", MessageApp.class);
		moduleMap.put("devList", com.calverex.smart.hometab.HomeApp.class);
		moduleMap.put("camera_video_view", UIVideoModuleApp.class);
		moduleMap.put("add_sigmesh_standard", GroupModuleApp.class);
		moduleMap.put("family_setting", FamilyManageApp.class);
		moduleMap.put("bleAlarm", TimerModuleApp.class);
		moduleMap.put("room_setting", FamilyManageApp.class);
		moduleMap.put("MotionAreaSetting", PanelMoreApp.class);
		moduleMap.put("upload_log_dialog", LogUploadModuleApp.class);
		moduleMap.put("update_firmware", OtaModuleApp.class);
		moduleMap.put("thingsh_family_setting", FamilyManageApp.class);
		moduleMap.put("devMultiLink", ControlModuleApp.class);
		moduleMap.put("saasWithdrawConsent", SafetyComplianceApp.class);
		moduleMap.put("thingsh_family_add_member_rn", FamilyManageApp.class);
		moduleMap.put("route_logoff", LoginApp.class);
		moduleMap.put("replace_pid_multi_mode_activate_scan", ActivatorDeviceGuideApp.class);
		moduleMap.put("panelMore", DeviceDetailModuleApp.class);
		moduleMap.put("mqttCompensationAction", MqttCompensationApp.class);
		moduleMap.put("activator-search-result", SearchResultApp.class);
		// camera_old_panel_more resolves to OldPanelMoreApp, as camera_old_motion_monitor does,
		// and the same key has PanelMoreInterceptor in routeInterceptorMap.
		moduleMap.put("camera_old_panel_more", OldPanelMoreApp.class);
		moduleMap.put("miniWidgetSheet", MiniWidgetRouter.class);
		moduleMap.put("presentMeshGroup", GroupModuleApp.class);
		moduleMap.put("camera_playbacks_panel", CameraPanelApp.class);
		moduleMap.put("camera_mutli_panel", MultiPanelApp.class);
		moduleMap.put("login_exit_experience", LoginApp.class);
		moduleMap.put("camera_panel_binocular_playback", CameraPanelApp.class);
		// home is one of twelve keys for the hometab HomeApp, along with panel, thing_user_center,
		// devList, oem_mall_index, intelligence, light_room_page_index, switchFamily,
		// device_details, profiles, smartScene and match.
		moduleMap.put("home", com.calverex.smart.hometab.HomeApp.class);
		moduleMap.put("camera_mjpeg_panel", MessageCenterApp.class);
		moduleMap.put("toco_camera_panel", TocoPanelApp.class);
		moduleMap.put("device_info", DeviceInfoModuleApp.class);
		moduleMap.put("router_outlet_device", OutletApp.class);
		moduleMap.put("scan_dev_config", ActivatorEntranceApp.class);
		moduleMap.put("complete_family", FamilyManageApp.class);
		moduleMap.put("zigbee_pair", GroupModuleApp.class);
		moduleMap.put("newAlarm", TimerModuleApp.class);
		moduleMap.put("camera_panel", WhitePanelApp.class);
		moduleMap.put("parent_authorize", PrivacySettingApp.class);
		moduleMap.put("assist_guide_page", ActivatorDeviceGuideApp.class);
		moduleMap.put("inputCodeMigration", MigrationModuleApp.class);
		moduleMap.put("oem_mall_index", com.calverex.smart.hometab.HomeApp.class);
		moduleMap.put("activator_device_guide", ActivatorDeviceGuideApp.class);
		moduleMap.put("honorPushAction", HonorPushApp.class);
		moduleMap.put("screen_camera_rtc", ThingScreenCameraApp.class);
		moduleMap.put("router_outlet_company_dialog", OutletApp.class);
		moduleMap.put("dev_base_info", DevBaseInfoModuleApp.class);
		moduleMap.put("scanPreviewIoTConfig", IoTPreviewApp.class);
		moduleMap.put("rn_local_alarm", LocalAlarmApp.class);
		moduleMap.put("alarmOptionActivity", TimerModuleApp.class);
		moduleMap.put("scan_qrcode", ScanKitModuleApp.class);
		moduleMap.put("privateAreaSetting", PanelMoreApp.class);
		moduleMap.put("meshGroupAdd", GroupModuleApp.class);
		moduleMap.put("camera_audio_panel", MessageCenterApp.class);
		moduleMap.put("scan_gprs_dev_config", ActivatorEntranceApp.class);
		moduleMap.put("bleAlarmSetting", TimerModuleApp.class);
		moduleMap.put("intelligence", com.calverex.smart.hometab.HomeApp.class);
		moduleMap.put("activity_login", LoginApp.class);
		moduleMap.put("router_batch_remove", FreeApp.class);
		moduleMap.put("camera_photo_panel", MessageCenterApp.class);
		moduleMap.put("message_details", MessageApp.class);
		// miniApp and addMiniApp resolve to two different routers, MiniAppRouter and
		// AddMiniAppRouter. miniWidget and miniWidgetSheet both resolve to MiniWidgetRouter.
		moduleMap.put("miniApp", MiniAppRouter.class);
		moduleMap.put("smartDeviceGroupList", FreeApp.class);
		moduleMap.put("smartUnAuthDevice", FreeApp.class);
		moduleMap.put("local_panel_more", FitmentPanelModuleApp.class);
		moduleMap.put("devLink", ControlModuleApp.class);
		moduleMap.put("device_only_search_config_gw_sub", ThingPanelSearchApp.class);
		moduleMap.put("light_room_page_index", com.calverex.smart.hometab.HomeApp.class);
		moduleMap.put("ipc_album_panel", LocalPhotoVideoApp.class);
		moduleMap.put("member_info", FamilyManageApp.class);
		moduleMap.put("add_family", FamilyManageApp.class);
		moduleMap.put("ROUTER_FREE_LIMIT_PAGE_TASK_", FreeApp.class);
		moduleMap.put("camera_cloud_panel", CameraPanelApp.class);
		moduleMap.put("camera_playback_panel", CameraPanelApp.class);
		moduleMap.put("addMiniApp", AddMiniAppRouter.class);
		// thingweb and hybrid_browser both resolve to HyBridBrowserApp, and browser resolves to
		// BrowserApp. All three keys also have HelpCeneterInterceptor in routeInterceptorMap.
		moduleMap.put("thingweb", HyBridBrowserApp.class);
		moduleMap.put("edit_sigmesh_standard", GroupModuleApp.class);
		moduleMap.put("camera_cloud_ai_detect_config", CameraPanelApp.class);
		moduleMap.put("dev_network_check", NetDiagnosisModuleApp.class);
		moduleMap.put("panel_rn", RNModuleApp.class);
		moduleMap.put("ROUTER_NETWORK_DEVICE_TRANSFER", NetworkDeviceTransferApp.class);
		moduleMap.put("screen_camera_panel", CameraPanelApp.class);
		moduleMap.put("camera_panel_2", BlackPanelApp.class);
		moduleMap.put("notReceiveCodepage", LoginApp.class);
		moduleMap.put("resetToHome", LoginApp.class);
		moduleMap.put("netdiagnosis_home", NetDiagnosisModuleApp.class);
		moduleMap.put("thingsh_family_link_member_rn", FamilyManageApp.class);
		moduleMap.put("galaxy_link_management", DeviceDetailModuleApp.class);
		moduleMap.put("GatewayMigration", MigrationModuleApp.class);
		moduleMap.put("msg_media_play", MessageCenterApp.class);
		moduleMap.put("open_device_panel", CustomPanelCallerApp.class);
		moduleMap.put("switchFamily", com.calverex.smart.hometab.HomeApp.class);
		moduleMap.put("mall_action", ShareModuleApp.class);
		moduleMap.put("ROUTER_MINIMAL_CONSTRUCT_PAGE", ConstructionApp.class);
		moduleMap.put("miniapp_debug_entrance", DToolsDebugRouter.class);
		moduleMap.put("config_lightning_search_config", ThingPanelSearchApp.class);
		moduleMap.put("upload_log_action", LogUploadModuleApp.class);
		moduleMap.put("router_add_outlet", OutletApp.class);
		moduleMap.put("bind_cellphonestyle1", LoginApp.class);
		moduleMap.put("creat_gesture", GestureApp.class);
		moduleMap.put("ipc_native_camera_setting_page", PanelMoreApp.class);
		moduleMap.put("scan_parse_qrcode_device_bind", ActivatorEntranceApp.class);
		moduleMap.put("EvaluationDevice", EvaluationModuleApp.class);
		moduleMap.put("device_offline_reconnect", ActivatorEntranceApp.class);
		moduleMap.put("miniWidget", MiniWidgetRouter.class);
		// device_details, with a trailing s, resolves to the hometab HomeApp. device_detail,
		// without it, is a different key found in pageRouteMap and routeInterceptorMap, not here.
		moduleMap.put("device_details", com.calverex.smart.hometab.HomeApp.class);
		moduleMap.put("bleGroupAdd", GroupModuleApp.class);
		moduleMap.put("panelAction", DeviceDetailModuleApp.class);
		moduleMap.put("weather_details", DashboardApp.class);
		moduleMap.put("device_scan_add", ActivatorEntranceApp.class);
		moduleMap.put("familyAction", FamilyManageApp.class);
		moduleMap.put("userProtocalPage", LoginApp.class);
		moduleMap.put("log_off", AccountSecurityApp.class);
		// group is one of the GroupModuleApp keys. The others cover the add and edit routes for
		// general, Wi-Fi standard, sigmesh standard, BLE and mesh groups, plus presentMeshGroup,
		// meshLocalGroup and zigbee_pair.
		moduleMap.put("group", GroupModuleApp.class);
		moduleMap.put("scan_add_virtual_device", ActivatorEntranceApp.class);
		moduleMap.put("ROUTER_REPAIR_NEW_TASK_ROOM_DETAIL", FreeApp.class);
		moduleMap.put("profiles", com.calverex.smart.hometab.HomeApp.class);
		moduleMap.put("dev_config_position", DevBaseInfoModuleApp.class);
		moduleMap.put("meshLocalGroup", GroupModuleApp.class);
		moduleMap.put("real_name_certification", IotCardApp.class);
		moduleMap.put("privacyPage", LoginApp.class);
		moduleMap.put("hybrid_browser", HyBridBrowserApp.class);
		moduleMap.put("ROUTER_FREE_PAGE_TASK_DETAIL", FreeApp.class);
		moduleMap.put("information_export_result", PrivacySettingApp.class);
		moduleMap.put("rn_camera_panel", RnPanelApp.class);
		moduleMap.put("DashboardAction", DashboardApp.class);
		moduleMap.put("device_gw_sub_device_help_list", ThingPanelSearchApp.class);
		moduleMap.put("meshAlarm", TimerModuleApp.class);
		moduleMap.put("camera_panel_more", PanelMoreApp.class);
		moduleMap.put("meshGroupEdit", GroupModuleApp.class);
		moduleMap.put("router_more_action", OutletApp.class);
		moduleMap.put("BUNDLE_MINIMAL_CONSTRUCT_COMPLETE", ConstructionApp.class);
		moduleMap.put("gallerypicker", GalleryPickerApp.class);
		moduleMap.put("groupAlarm", TimerModuleApp.class);
		moduleMap.put("browser", BrowserApp.class);
		// camera_local_video_photo resolves to AlbumApp and ipc_album_panel resolves to
		// LocalPhotoVideoApp. pageRouteMap's ipc_device_album_panel names LocalAlbumActivity
		// directly.
		moduleMap.put("camera_local_video_photo", AlbumApp.class);
		moduleMap.put("alarm", TimerModuleApp.class);
		moduleMap.put("push_setting", MessageApp.class);
		moduleMap.put("panel_h5", PanelWebModuleApp.class);
		moduleMap.put("saasProfileInfo", SafetyComplianceApp.class);
		moduleMap.put("router_outlet_company", OutletApp.class);
		moduleMap.put("smartScene", com.calverex.smart.hometab.HomeApp.class);
		moduleMap.put("match", com.calverex.smart.hometab.HomeApp.class);
		moduleMap.put("resetToLogin", LoginApp.class);
		moduleMap.put("country_list", CountrySelectApp.class);
		moduleMap.put("router_outlet_list", OutletApp.class);
		moduleMap.put("single_ble_ota_upgrade", BleOtaModuleApp.class);
		moduleMap.put("ROUTER_HOTEL_ROOM_PAGE_TASK", HotelApp.class);
		moduleMap.put("ROUTER_FREE_PAGE_TASK_COMPLETED", FreeApp.class);
		moduleMap.put("privacy_policy_setting", PrivacySettingApp.class);
		moduleMap.put("rnContainer", RNLinkRouterApp.class);
		// The last put. Once this returns, getModuleMap sets its flag and the map is complete.
		moduleMap.put("ROUTER_REPAIR_PAGE_TASK_ROOM_DETAIL", FreeApp.class);
	}
	/**
	 * Wraps each activity class in its own RoutePageModel with replace set to false and puts it
	 * under a page key, 61 times. No model here differs from another in replace. Each call builds
	 * new model objects, so calling this public method again replaces every value while keeping
	 * the same keys and classes.
	 */
	public void initPageRouteMap(){
		// Each key gets its own model object, never shared with another key, so changing one
		// model's fields affects only that key's entry.
		RoutePageModel routePageModel = new RoutePageModel();
		routePageModel.name = RoundAlbumActivity.class;
		routePageModel.replace = false;
		// The page key names RoundAlbumActivity directly, with no module class in between, unlike
		// the values in moduleMap.
		pageRouteMap.put("rtsp_local_round_album", routePageModel);
		RoutePageModel routePageModel1 = new RoutePageModel();
		routePageModel1.name = CameraMsgPushActivity.class;
		routePageModel1.replace = false;
		pageRouteMap.put("camera_message_setting", routePageModel1);
		RoutePageModel routePageModel2 = new RoutePageModel();
		routePageModel2.name = FamilyPmsManagerActivity.class;
		routePageModel2.replace = false;
		pageRouteMap.put("permission_manage", routePageModel2);
		RoutePageModel routePageModel3 = new RoutePageModel();
		routePageModel3.name = DeviceRestartActivity.class;
		routePageModel3.replace = false;
		pageRouteMap.put("remote_reboot", routePageModel3);
		RoutePageModel routePageModel4 = new RoutePageModel();
		routePageModel4.name = DoorbellVoiceManagerActivity.class;
		routePageModel4.replace = false;
		pageRouteMap.put("ipc_doorbell_voice_manager", routePageModel4);
		RoutePageModel routePageModel5 = new RoutePageModel();
		routePageModel5.name = CameraSettingBellChimeActivity.class;
		routePageModel5.replace = false;
		pageRouteMap.put("camera_bell_settings", routePageModel5);
		RoutePageModel routePageModel6 = new RoutePageModel();
		routePageModel6.name = CameraSingleRecordingTimeActivity.class;
		routePageModel6.replace = false;
		pageRouteMap.put("camera_recording_time", routePageModel6);
		RoutePageModel routePageModel7 = new RoutePageModel();
		routePageModel7.name = DoorBellCameraActivity.class;
		routePageModel7.replace = false;
		// doorbell_camera_panel and doorbell_camera_playback_panel name activities directly.
		// moduleMap's camera_door_bell and camera_action_doorbell are different strings that
		// resolve to module classes, so each lookup finds only the entry in its own table.
		pageRouteMap.put("doorbell_camera_panel", routePageModel7);
		RoutePageModel routePageModel8 = new RoutePageModel();
		routePageModel8.name = CameraTalkModeActivity.class;
		routePageModel8.replace = false;
		pageRouteMap.put("camera_talk_mode", routePageModel8);
		RoutePageModel routePageModel9 = new RoutePageModel();
		routePageModel9.name = CameraAPActivity.class;
		routePageModel9.replace = false;
		pageRouteMap.put("camera_ap_panel", routePageModel9);
		RoutePageModel routePageModel10 = new RoutePageModel();
		routePageModel10.name = DoorBellCameraPlayBackActivity.class;
		routePageModel10.replace = false;
		pageRouteMap.put("doorbell_camera_playback_panel", routePageModel10);
		RoutePageModel routePageModel11 = new RoutePageModel();
		routePageModel11.name = CameraSettingCacheEnumActivity.class;
		routePageModel11.replace = false;
		pageRouteMap.put("camera_setting_common_cache_enum", routePageModel11);
		RoutePageModel routePageModel12 = new RoutePageModel();
		routePageModel12.name = CameraObjectOutlineActivity.class;
		routePageModel12.replace = false;
		pageRouteMap.put("camera_smart_frame", routePageModel12);
		RoutePageModel routePageModel13 = new RoutePageModel();
		routePageModel13.name = CameraIPCGateWayActivity.class;
		routePageModel13.replace = false;
		pageRouteMap.put("camera_gateway", routePageModel13);
		RoutePageModel routePageModel14 = new RoutePageModel();
		routePageModel14.name = CameraDisplayAdjustActivity.class;
		routePageModel14.replace = false;
		pageRouteMap.put("camera_display_adjust", routePageModel14);
		RoutePageModel routePageModel15 = new RoutePageModel();
		routePageModel15.name = LocalAlbumActivity.class;
		routePageModel15.replace = false;
		pageRouteMap.put("ipc_device_album_panel", routePageModel15);
		RoutePageModel routePageModel16 = new RoutePageModel();
		routePageModel16.name = CameraInfoActivity.class;
		routePageModel16.replace = false;
		pageRouteMap.put("camera_panel_info", routePageModel16);
		RoutePageModel routePageModel17 = new RoutePageModel();
		routePageModel17.name = RingToneSettingActivity.class;
		routePageModel17.replace = false;
		pageRouteMap.put("camera_ringtone_set", routePageModel17);
		RoutePageModel routePageModel18 = new RoutePageModel();
		routePageModel18.name = DeviceDetailActivity.class;
		routePageModel18.replace = false;
		// device_detail is also a routeInterceptorMap key, mapped there to PanelMoreInterceptor,
		// so this page key has an interceptor under the same string.
		pageRouteMap.put("device_detail", routePageModel18);
		RoutePageModel routePageModel19 = new RoutePageModel();
		routePageModel19.name = DoorbellRemoteUnlockActivity.class;
		routePageModel19.replace = false;
		pageRouteMap.put("ipc_doorbell_remote_unlock", routePageModel19);
		RoutePageModel routePageModel20 = new RoutePageModel();
		routePageModel20.name = CameraSettingCommonEnumActivity.class;
		routePageModel20.replace = false;
		pageRouteMap.put("camera_setting_common_enum", routePageModel20);
		RoutePageModel routePageModel21 = new RoutePageModel();
		routePageModel21.name = CameraOnVifActivity.class;
		routePageModel21.replace = false;
		pageRouteMap.put("camera_onvif", routePageModel21);
		RoutePageModel routePageModel22 = new RoutePageModel();
		routePageModel22.name = CameraNightVisionModeActivity.class;
		routePageModel22.replace = false;
		pageRouteMap.put("camera_night_version_mode", routePageModel22);
		RoutePageModel routePageModel23 = new RoutePageModel();
		routePageModel23.name = VideoEditingActivity.class;
		routePageModel23.replace = false;
		pageRouteMap.put("ipc_video_edit", routePageModel23);
		RoutePageModel routePageModel24 = new RoutePageModel();
		routePageModel24.name = CameraElectricActivity.class;
		routePageModel24.replace = false;
		pageRouteMap.put("camera_electric", routePageModel24);
		RoutePageModel routePageModel25 = new RoutePageModel();
		routePageModel25.name = CameraParkingModeActivity.class;
		routePageModel25.replace = false;
		pageRouteMap.put("camera_park_mode", routePageModel25);
		RoutePageModel routePageModel26 = new RoutePageModel();
		routePageModel26.name = CameraFunctionActivity.class;
		routePageModel26.replace = false;
		pageRouteMap.put("camera_base_setting", routePageModel26);
		RoutePageModel routePageModel27 = new RoutePageModel();
		routePageModel27.name = CameraSirenAdjustActivity.class;
		routePageModel27.replace = false;
		pageRouteMap.put("camera_siren_adjust", routePageModel27);
		RoutePageModel routePageModel28 = new RoutePageModel();
		routePageModel28.name = CameraMotionSensitivityActivity.class;
		routePageModel28.replace = false;
		pageRouteMap.put("camera_motion_sensitivity", routePageModel28);
		RoutePageModel routePageModel29 = new RoutePageModel();
		routePageModel29.name = CameraStationDetectionActivity.class;
		routePageModel29.replace = false;
		pageRouteMap.put("ipc_station_detection_alarm", routePageModel29);
		RoutePageModel routePageModel30 = new RoutePageModel();
		routePageModel30.name = CameraStationStorageManageActivity.class;
		routePageModel30.replace = false;
		pageRouteMap.put("ipc_base_station_storage", routePageModel30);
		RoutePageModel routePageModel31 = new RoutePageModel();
		routePageModel31.name = DeviceMessageActivity.class;
		routePageModel31.replace = false;
		pageRouteMap.put("camera_wifi_switch", routePageModel31);
		RoutePageModel routePageModel32 = new RoutePageModel();
		routePageModel32.name = FaceRecognitionActivity.class;
		routePageModel32.replace = false;
		pageRouteMap.put("camera_face_recognition", routePageModel32);
		RoutePageModel routePageModel33 = new RoutePageModel();
		routePageModel33.name = CameraStorageCardActivity.class;
		routePageModel33.replace = false;
		pageRouteMap.put("camera_storage", routePageModel33);
		RoutePageModel routePageModel34 = new RoutePageModel();
		routePageModel34.name = CameraStationActivity.class;
		routePageModel34.replace = false;
		pageRouteMap.put("ipc_base_station", routePageModel34);
		RoutePageModel routePageModel35 = new RoutePageModel();
		routePageModel35.name = DoorbellNotDisturbSetActivity.class;
		routePageModel35.replace = false;
		pageRouteMap.put("ipc_doorbell_disturb_config", routePageModel35);
		RoutePageModel routePageModel36 = new RoutePageModel();
		routePageModel36.name = PlayBackSettingActivity.class;
		routePageModel36.replace = false;
		pageRouteMap.put("ipc_recording_forward_rewind_config", routePageModel36);
		RoutePageModel routePageModel37 = new RoutePageModel();
		routePageModel37.name = FamilyMemberActivity.class;
		routePageModel37.replace = false;
		pageRouteMap.put("family_member", routePageModel37);
		RoutePageModel routePageModel38 = new RoutePageModel();
		routePageModel38.name = CameraPrivacyZoneActivity.class;
		routePageModel38.replace = false;
		pageRouteMap.put("camera_private_zone", routePageModel38);
		RoutePageModel routePageModel39 = new RoutePageModel();
		routePageModel39.name = CameraCloudDiskActivity.class;
		routePageModel39.replace = false;
		pageRouteMap.put("camera_cloud_disk", routePageModel39);
		RoutePageModel routePageModel40 = new RoutePageModel();
		routePageModel40.name = CameraNightModeActivity.class;
		routePageModel40.replace = false;
		// camera_ir_night_vision and camera_night_version_mode are separate keys. They name
		// CameraNightModeActivity and CameraNightVisionModeActivity respectively.
		pageRouteMap.put("camera_ir_night_vision", routePageModel40);
		RoutePageModel routePageModel41 = new RoutePageModel();
		routePageModel41.name = CameraWorkModeActivity.class;
		routePageModel41.replace = false;
		pageRouteMap.put("camera_work_mode", routePageModel41);
		RoutePageModel routePageModel42 = new RoutePageModel();
		routePageModel42.name = VideoCutterActivity.class;
		routePageModel42.replace = false;
		pageRouteMap.put("videocutter", routePageModel42);
		RoutePageModel routePageModel43 = new RoutePageModel();
		routePageModel43.name = CameraPresetPointActivity.class;
		routePageModel43.replace = false;
		pageRouteMap.put("camera_preset_point", routePageModel43);
		RoutePageModel routePageModel44 = new RoutePageModel();
		routePageModel44.name = CameraMotionMonitorActivity.class;
		routePageModel44.replace = false;
		pageRouteMap.put("camera_motion_monitor", routePageModel44);
		RoutePageModel routePageModel45 = new RoutePageModel();
		routePageModel45.name = CameraCollisionAlertActivity.class;
		routePageModel45.replace = false;
		pageRouteMap.put("camera_collision_alert", routePageModel45);
		RoutePageModel routePageModel46 = new RoutePageModel();
		routePageModel46.name = ScreenSettingActivity.class;
		routePageModel46.replace = false;
		pageRouteMap.put("camera_screen_set", routePageModel46);
		RoutePageModel routePageModel47 = new RoutePageModel();
		routePageModel47.name = CameraPIRActivity.class;
		routePageModel47.replace = false;
		// camera_pir names CameraPIRActivity, while camera_pir_sensitivity names a different
		// class, CameraIPCPIRActivity.
		pageRouteMap.put("camera_pir", routePageModel47);
		RoutePageModel routePageModel48 = new RoutePageModel();
		routePageModel48.name = FamilyManageActivity.class;
		routePageModel48.replace = false;
		// family_manage opens FamilyManageActivity directly, while family keys in moduleMap such
		// as family_setting resolve to FamilyManageApp.
		pageRouteMap.put("family_manage", routePageModel48);
		RoutePageModel routePageModel49 = new RoutePageModel();
		routePageModel49.name = CameraStationDoorbellSetActivity.class;
		routePageModel49.replace = false;
		pageRouteMap.put("ipc_station_doorbell_set", routePageModel49);
		RoutePageModel routePageModel50 = new RoutePageModel();
		routePageModel50.name = CameraIndoorReceiverSetActivity.class;
		routePageModel50.replace = false;
		pageRouteMap.put("ipc_receiver_config", routePageModel50);
		RoutePageModel routePageModel51 = new RoutePageModel();
		routePageModel51.name = RoomDeviceSettingActivity.class;
		routePageModel51.replace = false;
		// room_setting_dev and room_setting_scene are page keys here. moduleMap's room_setting is
		// a separate string that resolves to FamilyManageApp.
		pageRouteMap.put("room_setting_dev", routePageModel51);
		RoutePageModel routePageModel52 = new RoutePageModel();
		routePageModel52.name = DoorbellMessageActivity.class;
		routePageModel52.replace = false;
		pageRouteMap.put("ipc_doorbell_voice_feature_config", routePageModel52);
		RoutePageModel routePageModel53 = new RoutePageModel();
		routePageModel53.name = CameraRecordSettingActivity.class;
		routePageModel53.replace = false;
		pageRouteMap.put("camera_record_switch", routePageModel53);
		RoutePageModel routePageModel54 = new RoutePageModel();
		routePageModel54.name = JoinFamilyActivity.class;
		routePageModel54.replace = false;
		pageRouteMap.put("join_family", routePageModel54);
		RoutePageModel routePageModel55 = new RoutePageModel();
		routePageModel55.name = RoomSceneManagentActivity.class;
		routePageModel55.replace = false;
		pageRouteMap.put("room_setting_scene", routePageModel55);
		RoutePageModel routePageModel56 = new RoutePageModel();
		routePageModel56.name = CameraTimeZoneSelectActivity.class;
		routePageModel56.replace = false;
		pageRouteMap.put("camera_time_zone_select", routePageModel56);
		RoutePageModel routePageModel57 = new RoutePageModel();
		routePageModel57.name = CameraVideoLayoutActivity.class;
		routePageModel57.replace = false;
		pageRouteMap.put("camera_video_layout", routePageModel57);
		RoutePageModel routePageModel58 = new RoutePageModel();
		routePageModel58.name = CameraVoiceVolumeAdjustActivity.class;
		routePageModel58.replace = false;
		pageRouteMap.put("camera_volume_adjust", routePageModel58);
		RoutePageModel routePageModel59 = new RoutePageModel();
		routePageModel59.name = CameraIPCPIRActivity.class;
		routePageModel59.replace = false;
		pageRouteMap.put("camera_pir_sensitivity", routePageModel59);
		RoutePageModel routePageModel60 = new RoutePageModel();
		routePageModel60.name = RoomWithTagManagerActivity.class;
		routePageModel60.replace = false;
		// The last of the 61 models. room_manage names RoomWithTagManagerActivity.
		pageRouteMap.put("room_manage", routePageModel60);
	}
	/**
	 * Pairs a pipeline class with a list of other pipeline classes. The two entries form a chain:
	 * ThemeSyncPipeLine lists HomeThemePipeline, which lists IoTPreviewPipeline, so following the
	 * lists from ThemeSyncPipeLine reaches IoTPreviewPipeline in two steps. All three classes also
	 * appear in the application-start and application-sync lists of initPipelineMap.
	 */
	public void initPipelineDepMap(){
		List<Class<?>> pipeLineModelList = new ArrayList<Class<?>> ();
		pipeLineModelList.add(IoTPreviewPipeline.class);
		// IoTPreviewPipeline is the only class listed for HomeThemePipeline.
		pipeLineDeps.put(HomeThemePipeline.class, pipeLineModelList);
		List<Class<?>> pipeLineModelList1 = new ArrayList<Class<?>> ();
		pipeLineModelList1.add(HomeThemePipeline.class);
		// ThemeSyncPipeLine lists HomeThemePipeline, which is the key of the other entry in this
		// map.
		pipeLineDeps.put(ThemeSyncPipeLine.class, pipeLineModelList1);
	}
	/**
	 * Builds one ordered ArrayList per pipeline key and puts it under that key, eight keys in all.
	 * Four keys are PIPE_LINE_BUSINESS_ followed by a scenario type's full class name as text; the
	 * other four are fixed names. The method is public and has no flag check, so a direct call
	 * replaces all eight lists with new lists of the same classes.
	 */
	public void initPipelineMap(){
		// Twelve classes for PIPE_LINE_TAB_LAUNCHER_STARTED. None of them is listed under any
		// other key in this method.
		List<Class<?>> pipeLineModelList = new ArrayList<Class<?>> ();
		pipeLineModelList.add(SpeechPushGPTPipeLine.class);
		pipeLineModelList.add(StatUploadInitPipeline.class);
		pipeLineModelList.add(PodsAppStartPipeLine.class);
		pipeLineModelList.add(GZLMiniAppHomeIdlePipeLine.class);
		pipeLineModelList.add(GZLMiniAppPreloadWebViewPipeLine.class);
		pipeLineModelList.add(MeshAppStartPipeLine.class);
		pipeLineModelList.add(DeviceDetailAdapter15Pipeline.class);
		pipeLineModelList.add(RNStatePipeline.class);
		pipeLineModelList.add(MessagePushStartPipeLine.class);
		pipeLineModelList.add(FamilyPipeLine.class);
		pipeLineModelList.add(ThingBeaconFencePipeLine.class);
		pipeLineModelList.add(CanIUseDataPipeLine.class);
		pipeLineMap.put("PIPE_LINE_TAB_LAUNCHER_STARTED", pipeLineModelList);
		// Twenty entries. The first six, AppStartInjection through ThingP2PHistoryPipeLine, are
		// the same six in the same order as the PIPE_LINE_APPLICATION_ASYNC list. The other
		// fourteen are the same classes as the PIPE_LINE_APPLICATION_SYNC list, in a different
		// order.
		List<Class<?>> pipeLineModelList1 = new ArrayList<Class<?>> ();
		pipeLineModelList1.add(AppStartInjection.class);
		pipeLineModelList1.add(TUNIversalStatPipeLine.class);
		pipeLineModelList1.add(AntiLostAppStartPipeLine.class);
		pipeLineModelList1.add(ThingRnTabConfigInitPipeLine.class);
		pipeLineModelList1.add(ActivityAdPushManagerPipeline.class);
		pipeLineModelList1.add(ThingP2PHistoryPipeLine.class);
		pipeLineModelList1.add(UiBizComponentLaunchPipeline.class);
		pipeLineModelList1.add(StatPipeLine.class);
		pipeLineModelList1.add(LoginPipeLine.class);
		pipeLineModelList1.add(RedirectPipeline.class);
		pipeLineModelList1.add(HomeSyncPipeLine.class);
		pipeLineModelList1.add(DynamicStartPipeLine.class);
		pipeLineModelList1.add(LogUploadPipeLine.class);
		pipeLineModelList1.add(ApiEventPipleLine.class);
		pipeLineModelList1.add(PushCenterPipeLine.class);
		pipeLineModelList1.add(NativeUiBizComponentLaunchPipeline.class);
		// In this list each class comes after the classes its pipeLineDeps entry lists:
		// IoTPreviewPipeline before HomeThemePipeline, and HomeThemePipeline before
		// ThemeSyncPipeLine.
		pipeLineModelList1.add(IoTPreviewPipeline.class);
		pipeLineModelList1.add(GestureCheckInitPipeline.class);
		pipeLineModelList1.add(HomeThemePipeline.class);
		pipeLineModelList1.add(ThemeSyncPipeLine.class);
		pipeLineMap.put("PIPE_LINE_BUSINESS_PIPELINE_APPLICATION_START", pipeLineModelList1);
		List<Class<?>> pipeLineModelList2 = new ArrayList<Class<?>> ();
		pipeLineModelList2.add(ThingBeaconAppStartPipeLine.class);
		pipeLineModelList2.add(FamilyManagerPipeline.class);
		pipeLineModelList2.add(ZigbeeInstallCodePanelInitializePipeline.class);
		// The key holds a scenario type's full class name inside a string literal, so the compiler
		// does not check it. A lookup key built from that class's name must produce exactly this
		// text for the list to be found.
		pipeLineMap.put("PIPE_LINE_BUSINESS_com.calverex.smart.hometab.api.HomeCreatePipelineScenarioType", pipeLineModelList2);
		List<Class<?>> pipeLineModelList3 = new ArrayList<Class<?>> ();
		pipeLineModelList3.add(BusinessControlPipeline.class);
		pipeLineModelList3.add(YuPipeline.class);
		pipeLineModelList3.add(ScreenCameraCallPipeLine.class);
		pipeLineModelList3.add(ShortcutsLoginPipeline.class);
		pipeLineModelList3.add(PushHomeIdlePipeLine.class);
		pipeLineModelList3.add(FamilyLoginPipeline.class);
		pipeLineModelList3.add(ThingBluetoothAppStartPipeLine.class);
		// Seven classes under the login scenario key. ShortcutsLoginPipeline and
		// FamilyLoginPipeline have ShortcutsLogoutPipeline and FamilyLogoutPipeline as
		// counterparts under the logout key.
		pipeLineMap.put("PIPE_LINE_BUSINESS_com.calverex.smart.commonbiz.api.login.LoginPipelineScenarioType", pipeLineModelList3);
		List<Class<?>> pipeLineModelList4 = new ArrayList<Class<?>> ();
		pipeLineModelList4.add(ScreenCameraCallLogoutPipLine.class);
		pipeLineModelList4.add(WebLogoutPipeline.class);
		pipeLineModelList4.add(LogoutPipeline.class);
		pipeLineModelList4.add(ShortcutsLogoutPipeline.class);
		pipeLineModelList4.add(PushLogoutPipeLine.class);
		pipeLineModelList4.add(SdkLogoutPipeLine.class);
		pipeLineModelList4.add(DeviceLogoutPipeLine.class);
		pipeLineModelList4.add(FamilyLogoutPipeline.class);
		// Eight classes under the logout scenario key.
		pipeLineMap.put("PIPE_LINE_BUSINESS_com.calverex.smart.commonbiz.api.login.LogoutPipelineScenarioType", pipeLineModelList4);
		List<Class<?>> pipeLineModelList5 = new ArrayList<Class<?>> ();
		pipeLineModelList5.add(NetworkRequestPipeline.class);
		pipeLineModelList5.add(AppStartPipeLine.class);
		pipeLineModelList5.add(PreInitWebPipeLine.class);
		pipeLineModelList5.add(StartUpConfig.class);
		pipeLineModelList5.add(TrackFilterInitPipeline.class);
		pipeLineModelList5.add(NaPipeLine.class);
		pipeLineModelList5.add(GZLMiniAppPipeLine.class);
		// Seven classes under the user-agree scenario key. UserAgreePiplineTask and
		// CubeUserAgreePipelineTask, the listeners for event_user_agree_terms in eventMap, are not
		// among them.
		pipeLineMap.put("PIPE_LINE_BUSINESS_com.calverex.smart.initializer.custompipeline.UserAgreeScenarioType", pipeLineModelList5);
		// Fourteen classes for PIPE_LINE_APPLICATION_SYNC, the same set as the last fourteen of
		// the application-start list. Each list's order is simply the order of its add calls.
		List<Class<?>> pipeLineModelList6 = new ArrayList<Class<?>> ();
		pipeLineModelList6.add(UiBizComponentLaunchPipeline.class);
		pipeLineModelList6.add(ThemeSyncPipeLine.class);
		pipeLineModelList6.add(StatPipeLine.class);
		pipeLineModelList6.add(LoginPipeLine.class);
		pipeLineModelList6.add(RedirectPipeline.class);
		pipeLineModelList6.add(HomeSyncPipeLine.class);
		pipeLineModelList6.add(DynamicStartPipeLine.class);
		pipeLineModelList6.add(LogUploadPipeLine.class);
		pipeLineModelList6.add(ApiEventPipleLine.class);
		pipeLineModelList6.add(PushCenterPipeLine.class);
		pipeLineModelList6.add(NativeUiBizComponentLaunchPipeline.class);
		pipeLineModelList6.add(IoTPreviewPipeline.class);
		pipeLineModelList6.add(HomeThemePipeline.class);
		pipeLineModelList6.add(GestureCheckInitPipeline.class);
		pipeLineMap.put("PIPE_LINE_APPLICATION_SYNC", pipeLineModelList6);
		// Six classes for PIPE_LINE_APPLICATION_ASYNC, matching the first six of the
		// application-start list.
		List<Class<?>> pipeLineModelList7 = new ArrayList<Class<?>> ();
		pipeLineModelList7.add(AppStartInjection.class);
		pipeLineModelList7.add(TUNIversalStatPipeLine.class);
		pipeLineModelList7.add(AntiLostAppStartPipeLine.class);
		pipeLineModelList7.add(ThingRnTabConfigInitPipeLine.class);
		pipeLineModelList7.add(ActivityAdPushManagerPipeline.class);
		pipeLineModelList7.add(ThingP2PHistoryPipeLine.class);
		// The last put. After this, getPipeLineMap sets its flag.
		pipeLineMap.put("PIPE_LINE_APPLICATION_ASYNC", pipeLineModelList7);
	}
	/**
	 * Registers one interceptor class per route key, 24 in all, using three classes:
	 * PanelMoreInterceptor, AnonymousRouterInterceptor and HelpCeneterInterceptor. The method is
	 * public and has no flag check, so a repeat call puts the same pairs again and leaves the map
	 * as it was.
	 */
	public void initRouteInterceptMap(){
		// PanelMoreInterceptor covers six keys: camera_panel_more, camera_old_panel_more,
		// panelMore, panelMoreNew, panelAction and device_detail.
		routeInterceptorMap.put("camera_panel_more", PanelMoreInterceptor.class);
		// Fifteen keys, each beginning with ty_ or tysh_, map to AnonymousRouterInterceptor.
		routeInterceptorMap.put("tysh_family_link_member_rn", AnonymousRouterInterceptor.class);
		routeInterceptorMap.put("ty_url_plugin_muti_route", AnonymousRouterInterceptor.class);
		routeInterceptorMap.put("tysh_family_setting", AnonymousRouterInterceptor.class);
		routeInterceptorMap.put("ty_single_group_share", AnonymousRouterInterceptor.class);
		routeInterceptorMap.put("ty_user_center", AnonymousRouterInterceptor.class);
		routeInterceptorMap.put("panelMoreNew", PanelMoreInterceptor.class);
		routeInterceptorMap.put("device_detail", PanelMoreInterceptor.class);
		routeInterceptorMap.put("tysh_family_add_member_rn", AnonymousRouterInterceptor.class);
		// hybrid_browser, browser and thingweb all map to HelpCeneterInterceptor.
		routeInterceptorMap.put("hybrid_browser", HelpCeneterInterceptor.class);
		routeInterceptorMap.put("panelAction", PanelMoreInterceptor.class);
		routeInterceptorMap.put("ty_single_device_share", AnonymousRouterInterceptor.class);
		routeInterceptorMap.put("browser", HelpCeneterInterceptor.class);
		routeInterceptorMap.put("tysh_receive_share", AnonymousRouterInterceptor.class);
		routeInterceptorMap.put("ty_emergency_edit", AnonymousRouterInterceptor.class);
		routeInterceptorMap.put("panelMore", PanelMoreInterceptor.class);
		routeInterceptorMap.put("ty_home_security_page", AnonymousRouterInterceptor.class);
		routeInterceptorMap.put("ty_emergency_notification", AnonymousRouterInterceptor.class);
		routeInterceptorMap.put("ty_google_binding", AnonymousRouterInterceptor.class);
		routeInterceptorMap.put("thingweb", HelpCeneterInterceptor.class);
		routeInterceptorMap.put("ty_light_scene_mini_app", AnonymousRouterInterceptor.class);
		routeInterceptorMap.put("ty_add_scene", AnonymousRouterInterceptor.class);
		routeInterceptorMap.put("ty_emergency_select", AnonymousRouterInterceptor.class);
		// The last of the 24 puts; after this, getRouteInterceptorMap sets its flag.
		routeInterceptorMap.put("camera_old_panel_more", PanelMoreInterceptor.class);
	}
	/**
	 * Binds service keys, each a fully qualified type name written as a string, to the class that
	 * provides that service, in 194 puts. Because the keys are text, moving or renaming a type
	 * does not update its key, while the values are class literals that the compiler checks. The
	 * method is public and has no flag check, so a direct call puts the same pairs again.
	 */
	public void initServiceMap(){
		// RNChinaShareService and AbsChinaShareService are two keys with two classes,
		// ChinaShareServiceImpl and AbsChinaShareServiceImpl.
		serviceMap.put("com.calverex.thingsmart.rn_share_api.RNChinaShareService", ChinaShareServiceImpl.class);
		// LocationService, SystemLocationService and LocationRequireService each get their own
		// class. The key ending in IPluginLocationManagerService resolves to
		// PluginLocationManagerService.
		serviceMap.put("com.calverex.stencil.location.LocationService", LocationServiceImpl.class);
		serviceMap.put("com.calverex.smart.family.api.AbsFamilyBusinessService", AbsFamilyBusinessServiceImpl.class);
		// HomeLogicService is bound to the key ending in AbsHomeLogicService, and
		// HomeCommonServiceImpl to the key ending in AbsHomeCommonLogicService. The two keys share
		// a package but are different strings.
		serviceMap.put("com.calverex.smart.homepage.api.AbsHomeLogicService", HomeLogicService.class);
		serviceMap.put("com.calverex.smart.homepage.security.api.AbsSecurityService", SecurityServiceImpl.class);
		serviceMap.put("com.calverex.smart.family.api.AbsFamilyRoomChooseService", FamilyRoomChooseService.class);
		serviceMap.put("com.calverex.smart.ws.channel.api.WSChannelService", WSChannelServiceImpl.class);
		serviceMap.put("com.calverex.smart.ota.api.BleOtaService", BleOtaServiceImpl.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppInterfaceService", MiniAppInterfaceServiceImpl.class);
		serviceMap.put("com.calverex.smart.commonbiz.shortcut.api.AbsShortcutService", ShortcutServiceImpl.class);
		serviceMap.put("com.calverex.smart.netdiagnosis.api.NetDiagnosisService", NetDiagnosisServiceImpl.class);
		// The twelve ipc.panel.api keys cover camera business, SD card, push, event report, panel
		// UI, bird identity, biz, panel, state, config, outside and UI services. Each is bound to
		// its own class.
		serviceMap.put("com.calverex.smart.ipc.panel.api.AbsCameraBusinessService", CameraBusinessService.class);
		serviceMap.put("com.calverex.smart.pushcenter.error.AbsErrorStatService", StatExceptionImpl.class);
		serviceMap.put("com.calverex.smart.panel.ota.service.AbsOtaCallerService", OtaCallerService.class);
		serviceMap.put("com.calverex.smart.ipc.panel.api.AbsCameraSDcardService", CameraSdcardService.class);
		serviceMap.put("com.calverex.smart.api.loginapi.LoginMethodService", LoginMethodServiceImpl.class);
		serviceMap.put("com.calverex.fitment.activator.curtains.api.service.IFitmentActivatorDeviceGuidService", FitmentActivatorDeviceGuidServiceImpl.class);
		serviceMap.put("com.calverex.smart.homepage.exposure.api.AbsItemViewReporterService", ItemViewReporterService.class);
		serviceMap.put("com.calverex.smart.panelcaller.api.AbsPanelCallerExpandService", PanelCallerExpandServiceImpl.class);
		serviceMap.put("com.calverex.smart.ipc.panel.api.AbsCameraPushService", CameraPushServiceImpl.class);
		// The five network.audit.api keys resolve to classes whose names begin with Abs and end
		// with Impl: RNPanelExtra, WebRouteInfo, LoadDomainList, DomainReportEvent and
		// CheckDomain.
		serviceMap.put("com.calverex.smart.android.network.audit.api.AbsRNPanelExtraService", AbsRNPanelExtraServiceImpl.class);
		serviceMap.put("com.calverex.smart.network.error.api.AbsNetworkErrorHandlerService", NetworkErrorHandlerServiceImpl.class);
		serviceMap.put("com.calverex.smart.country.select.api.service.CountrySelectService", CountrySelectServiceImpl.class);
		serviceMap.put("com.calverex.smart.multimedia.qrcode.api.ScanQRCodeService", ScanQRCodeServiceImpl.class);
		// Six keys share the thingsmart_device_detail.api package. Custom config, lifecycle and
		// cell config resolve to classes from the fitment panel device_detail package; third
		// party, infrared sub-device display and info resolve to classes from the device_detail
		// package.
		serviceMap.put("com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceDetailCustomConfigService", PluginDeviceDetailCustomConfigService.class);
		serviceMap.put("com.calverex.smart.ipc.panel.api.AbsCameraEventReportService", CameraEventReportService.class);
		serviceMap.put("com.calverex.smart.push.api.HonorPushService", HonorPushServiceImpl.class);
		serviceMap.put("com.calverex.smart.theme.dynamic.resource.api.AbsDynamicDrawableService", DynamicDrawableServiceImpl.class);
		serviceMap.put("com.calverex.smart.camera.rctpackage.caller.api.CameraRCTPackageCallerService", CameraRCTPackageCallerServiceImpl.class);
		// Six keys share the panelapi package. Five of their classes come from the panel.service
		// package, and PanelLaunchOptionService comes from panel.launchoption.
		serviceMap.put("com.calverex.smart.panelapi.AbsPanelReloadService", PanelReloadServiceImpl.class);
		// GZLH5ServiceInterceptor is bound here as a service, not placed in routeInterceptorMap;
		// the two maps are separate tables with separate keys.
		serviceMap.put("com.calverex.smart.webcontainer_api.WebRouteInterceptorService", GZLH5ServiceInterceptor.class);
		serviceMap.put("com.calverex.smart.device.remove.api.AbsDeviceRemoveService", DeviceRemoveService.class);
		serviceMap.put("com.calverex.smart.android.network.audit.api.AbsWebRouteInfoService", AbsWebRouteInfoServiceImpl.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.core.api.miniapp.AbsMiniAppPluginService", MiniAppPluginServiceImpl.class);
		serviceMap.put("com.calverex.smart.panelapi.AbsPanelLaunchOptionService", PanelLaunchOptionService.class);
		serviceMap.put("com.calverex.smart.homepage.AbsHomeHubService", HomeHubService.class);
		serviceMap.put("com.calverex.smart.android.network.audit.api.AbsLoadDomainListService", AbsLoadDomainListServiceImpl.class);
		serviceMap.put("com.calverex.sdk.yu.initializer.AbsYuInitializeService", YuInitializeService.class);
		serviceMap.put("com.calverex.stencil.location.SystemLocationService", SystemLocationServiceImpl.class);
		serviceMap.put("com.calverex.smart.ipc.panel.api.AbsCameraPanelUiService", CameraPanelUiService.class);
		serviceMap.put("com.calverex.smart.sim.api.AbsIotCardFlowService", IotCardFlowService.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppLifeCycleListenerService", MiniAppLifeCycleListenerImp.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppPreService", MiniAppPreServiceImpl.class);
		serviceMap.put("com.calverex.smart.iot.preview.api.AbsHomePreviewService", HomePreviewServiceImpl.class);
		serviceMap.put("com.calverex.smart.share.api.AbsChinaShareService", AbsChinaShareServiceImpl.class);
		serviceMap.put("com.calverex.fitment.activator.ui.curtains.service.AbsCustomActivatorMesophereQuitLogicService", ActivatorMesophereQuitLogicServiceImpl.class);
		serviceMap.put("com.calverex.smart.messagepush.api.SportManagerService", SportManagerServiceImpl.class);
		serviceMap.put("com.calverex.smart.android.network.audit.api.AbsDomainReportEventService", AbsDomainReportEventServiceImpl.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppService", GZLMiniAppServiceImpl.class);
		serviceMap.put("com.calverex.smart.homepage.api.AbsHomeDataService", HomeDataService.class);
		serviceMap.put("com.calverex.smart.panelcaller.family.api.AbsFamilyPanelCallerService", FamilyPanelCallerImpl.class);
		serviceMap.put("com.calverex.android.dynamic_resource_api.AbsTransformerManagerService", ViewAttributeTransformerServiceImpl.class);
		// FreeFitmentService and RepairFitmentService resolve to FreeFitmentServiceImp and
		// RepairFitmentServiceImp, whose names end in Imp.
		serviceMap.put("com.calverex.fitmentsdk.free.api.core.FreeFitmentService", FreeFitmentServiceImp.class);
		serviceMap.put("com.calverex.smart.device.net.AbsNetSettingService", DeviceNetSettingService.class);
		serviceMap.put("com.calverex.smart.panelapi.AbsPanelService", PanelServiceImpl.class);
		serviceMap.put("com.calverex.smart.pushcenter.track.AbsTrackStatService", TrackStatImpl.class);
		serviceMap.put("com.calverex.smart.singleble.gw.api.BleGatewayService", BleGatewayServiceImpl.class);
		serviceMap.put("com.calverex.smart.personal_gesture_password_api.GestureService", GestureServiceImpl.class);
		serviceMap.put("com.calverex.fitment.activator.curtains.api.service.IFitmentDgInterceptorManagerService", FitmentDgInterceptorManagerServiceImpl.class);
		serviceMap.put("com.calverex.smart.ipc.panel.api.recognition.AbsCameraBirdIdentityService", CameraBirdIdentityService.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.platformconfig.AbsPlatformConfigService", PlatformConfigServiceImpl.class);
		serviceMap.put("com.calverex.smart.privacy.auth.api.AbsPrivacyAuthorizationService", PrivacyAuthorizationService.class);
		serviceMap.put("com.calverex.device.base.info.api.AbsDevBaseInfoService", DevBaseInfoService.class);
		serviceMap.put("com.calverex.smart.panelcaller.api.AbsPanelSilentUpdateService", PanelCallerSilentUpdateManager.class);
		serviceMap.put("com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceDetailLifecycleService", PluginDeviceDetailLifecycleService.class);
		serviceMap.put("com.calverex.smart.home.AbsPopViewService", PopViewService.class);
		serviceMap.put("com.calverex.smart.login.captcha.api.AbsCaptchaService", CaptchaServiceImpl.class);
		serviceMap.put("com.calverex.smart.home.theme.api.AbsHomeThemeService", HomeThemeService.class);
		serviceMap.put("com.calverex.smart.commonbiz.api.iconfont.AbsIconFontService", IconFontServiceImpl.class);
		serviceMap.put("com.calverex.smart.panel.common.api.PanelCommonService", PanelCommonServiceImpl.class);
		serviceMap.put("com.calverex.smart.panel.ota.service.AbsOTACheckService", OTACheckService.class);
		serviceMap.put("com.calverex.smart.commonbiz.relation.api.AbsRelationService", RelationServiceManager.class);
		serviceMap.put("com.calverex.fitment.sdk.base.service.FitmentTaskLoadService", FitmentTaskLoadServiceImp.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppPermissionService", MiniAppPermissionServiceImpl.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.smart_api.AbsMiniAppConfigInjectService", GZLMiniAppAdapterInjectService.class);
		serviceMap.put("com.calverex.smart.panelapi.AbsPanelLifecycleService", PanelLifecycleService.class);
		serviceMap.put("com.calverex.smart.ipc.panel.api.AbsCameraBizService", CameraBizServiceImpl.class);
		serviceMap.put("com.calverex.smart.device.list.api.service.AbsDeviceListService", DeviceListService.class);
		serviceMap.put("com.calverex.smart.homepage.repo.api.AbsHomeRepoService", HomeRepoService.class);
		serviceMap.put("com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceThirdPartService", PluginDeviceThirdPartService.class);
		serviceMap.put("com.calverex.fitment.activator.curtains.api.service.IZigbeeSubActivatorGatewayLogicHolderService", ZigbeeSubActivatorGatewayLogicHolderServiceImpl.class);
		serviceMap.put("com.calverex.loguploader.api.LogUploaderService", LogUploaderServiceImpl.class);
		serviceMap.put("com.calverex.smart.rntab.api.AbsPanelTabService", PanelTabServiceManager.class);
		serviceMap.put("com.calverex.fitmentsdk.free.api.core.RepairFitmentService", RepairFitmentServiceImp.class);
		serviceMap.put("com.calverex.smart.uibizcomponents.core.api.AbsUiComponentsService", UiComponentsServiceImpl.class);
		serviceMap.put("com.calverex.smart.mesh.BlueMeshService", BlueMeshServiceImpl.class);
		serviceMap.put("com.calverex.share.api.ShareApi", ShareApiImpl.class);
		serviceMap.put("com.calverex.device.tiny.business.plug.api.AbsDevTinyBusinessService", DevTinyBusinessService.class);
		serviceMap.put("com.calverex.smart.ipc.panel.api.AbsCameraPanelService", CameraPanelService.class);
		serviceMap.put("com.calverex.smart.manage_accessories_api.IPluginManageAccessoriesService", PluginManageAccessoriesService.class);
		serviceMap.put("com.calverex.smart.transcode.api.ObjectDetectionService", ObjectDetectionServiceImpl.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.core.api.miniapp.AbsMiniAppExtApiService", MiniAppExtApiServiceImpl.class);
		serviceMap.put("com.calverex.group_ui_api.GroupManagerService", GroupManagerImpl.class);
		serviceMap.put("com.calverex.smart.ipc.panel.api.AbsCameraStateService", CameraStateServiceImpl.class);
		serviceMap.put("com.calverex.smart.device.evaluation.plug.api.AbsDeviceEvaluationService", DeviceEvaluationService.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsThingLangPluginService", GZLLangDebugServiceImpl.class);
		serviceMap.put("com.calverex.smart.commonbiz.api.login.AbsLoginEventService", LoginEventServiceImpl.class);
		serviceMap.put("com.calverex.stencil.location.LocationRequireService", LocationRequireServiceImpl.class);
		serviceMap.put("com.calverex.smart.migration.api.AbsMigrationGWService", MigrationGWService.class);
		serviceMap.put("com.calverex.fitment.outlet.api.AbsOutletService", OutletsServiceImpl.class);
		serviceMap.put("com.calverex.smart.panel.common.api.PreDownloadService", PreDownloadServiceImpl.class);
		serviceMap.put("com.calverex.smart.sharemanager.api.AbsShareManager", AbsShareManagerImpl.class);
		serviceMap.put("com.calverex.smart.thingmall.api.ThingMallCardConfigService", MallCardConfigServiceImpl.class);
		serviceMap.put("com.calverex.smart.thingtangramapi.TangramApiService", TangramServiceImpl.class);
		serviceMap.put("com.calverex.smart.file.download.FileDownService", FileDownServiceImpl.class);
		serviceMap.put("com.calverex.smart.thingsmart_device_detail.api.IPluginInfraredSubDevDisplayService", PluginInfraredSubDevDisplayServiceImp.class);
		serviceMap.put("com.calverex.smart.home.proxy.api.AbsHomeProxyService", HomeProxyService.class);
		serviceMap.put("com.calverex.fitment.activator.nonenet.api.core.NonenetActivatorService", NonenetActivatorServiceImp.class);
		serviceMap.put("com.calverex.smart.ipc.panel.api.AbsCameraConfigService", CameraConfigServiceImpl.class);
		serviceMap.put("com.calverex.smart.familylist.api.AbsFamilyListService", FamilyListServiceImpl.class);
		// The keys ending in AbsShortcutsService and AbsShortcutService differ by one letter and
		// resolve to different classes: ShortcutsService and ShortcutServiceImpl.
		serviceMap.put("com.calverex.smart.shortcuts.AbsShortcutsService", ShortcutsService.class);
		// This is a fully qualified name because ItemViewReporterService is already imported from
		// com.calverex.smart.homepage.exposure for the homepage key above. The two keys differ
		// only in package and map to two different classes.
		serviceMap.put("com.calverex.smart.widget.exposure.api.AbsItemViewReporterService", com.calverex.smart.exposure.ItemViewReporterService.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.IWebPerformanceService", WebPerformanceServiceImpl.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppMixFragmentService", MiniAppMixFragmentServiceImpl.class);
		serviceMap.put("com.calverex.device.base.info.api.AbsDevEditService", DevEditService.class);
		serviceMap.put("com.calverex.smart.ipc.panel.api.AbsCameraOutsideService", CameraOutsideServiceImpl.class);
		serviceMap.put("com.calverex.smart.panel.ota.AbsOtaUseCaseService", OtaUseCaseService.class);
		serviceMap.put("com.calverex.smart.device.info.api.AbsDeviceInfoService", DeviceInfoService.class);
		serviceMap.put("com.calverex.smart.gallerypick.api.AbsImagePreviewService", ImagePreviewServiceImpl.class);
		serviceMap.put("com.calverex.smart.theme.dynamic.resource.api.AbsDynamicBoolService", DynamicBoolServiceImpl.class);
		serviceMap.put("com.calverex.thingsmart.rn_share_api.RNLocalShareService", LocalShareServiceImpl.class);
		serviceMap.put("com.calverex.smart.antilost.api.AntiLostService", AntiLostServiceImpl.class);
		serviceMap.put("com.calverex.smart.api.PushCenterService", PushCenterManagerService.class);
		serviceMap.put("com.calverex.smart.device.offlinereminder.usecase.api.service.AbsDevOfflineReminderService", DeviceOfflineReminderService.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniWidgetService", MiniWidgetServiceImpl.class);
		serviceMap.put("com.calverex.apm.memoryflyapi.MemoryFlyService", MemoryFlyServiceImpl.class);
		serviceMap.put("com.calverex.smart.android.network.audit.api.AbsCheckDomainService", AbsCheckDomainServiceImpl.class);
		serviceMap.put("com.calverex.smart.location.api.IPluginLocationManagerService", PluginLocationManagerService.class);
		serviceMap.put("com.calverex.smart.commonbiz.api.AbsDeviceService", DeviceServiceImpl.class);
		serviceMap.put("com.calverex.smart.paneltab.api.AbsPanelTabEntranceService", ThingPanelTabEntranceServiceImpl.class);
		serviceMap.put("com.calverex.android.dynamic_resource_api.AbsThingResourceService", ThingResourceServiceImpl.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.core.api.miniapp.AbsMiniAppResourceService", MiniAppResourceServiceImpl.class);
		serviceMap.put("com.calverex.smart.commonbiz.api.family.AbsFamilyService", FamilyManagerService.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.core.api.utils.AbsMiniAppUtilService", MiniAppUtilServiceImpl.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppVersionService", MiniAppVersionServiceImpl.class);
		serviceMap.put("com.calverex.smart.panel.custom.service.api.AbsCustomPanelService", CustomPanelServiceImpl.class);
		serviceMap.put("com.calverex.safety.compliance.base.service.AbsCompliancePlugin", ThingCompliancePlugin.class);
		serviceMap.put("com.calverex.smart.bluet.api.BlueCommonService", BlueCommonServiceImpl.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppClearCacheService", MiniAppClearCacheServiceImpl.class);
		serviceMap.put("com.calverex.smart.theme.api.AbsThemeService", ThemeServiceImpl.class);
		serviceMap.put("com.calverex.smart.homepage.api.AbsHomeCommonLogicService", HomeCommonServiceImpl.class);
		serviceMap.put("com.calverex.smart.dashboard.api.AbsWeatherDataService", WeatherDataServiceImpl.class);
		serviceMap.put("com.calverex.fitment.activator.dg.api.ThingDeviceGroupActiveService", ThingDeviceGroupActiveServiceImpl.class);
		serviceMap.put("com.calverex.smart.gallerypick.api.AbsImagePickerService", ImagePickerServiceImpl.class);
		// startPipelineServiceImpl is the imported class name as written, lower-case first letter
		// included. It is a class literal, not a variable.
		serviceMap.put("com.calverex.utilscore.pipeline.start.api.CustomPipelineStartService", startPipelineServiceImpl.class);
		serviceMap.put("com.calverex.smart.homepage.popview.api.AbsHomePopViewService", HomePopViewServiceImpl.class);
		serviceMap.put("com.calverex.smart.statapi.StatService", StatServiceImpl.class);
		// LoginMethodService, LoginGuideService, ScanAuthService, LoginUserService, SplashService,
		// LoginService and LoginPrivacyService all share the api.loginapi package, each with its
		// own class.
		serviceMap.put("com.calverex.smart.api.loginapi.LoginGuideService", LoginGuideServiceImpl.class);
		// The key ending in ScanAuthService resolves to ShowScanLoginImpl, so searching for a
		// class named after the key will not find its provider.
		serviceMap.put("com.calverex.smart.api.loginapi.ScanAuthService", ShowScanLoginImpl.class);
		serviceMap.put("com.calverex.smart.theme.dynamic.resource.api.AbsThemeDynamicResourceService", ThemeDynamicResourceServiceImpl.class);
		serviceMap.put("com.calverex.smart.api.loginapi.LoginUserService", LoginUserServiceImpl.class);
		serviceMap.put("com.calverex.smart.panelapi.AbsRNContainerClearCacheService", RNContainerClearCacheServiceImp.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.core.api.miniapp.AbsMiniAppExtInfoService", MiniAppExtInfoServiceImpl.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppOpenCacheService", MiniAppOpenCacheServiceImpl.class);
		serviceMap.put("com.calverex.device.base.info.api.custom.AbsDevEditConstructionCustomService", DevEditConstructionCustomService.class);
		serviceMap.put("com.calverex.smart.api.loginapi.SplashService", SplashServiceImpl.class);
		serviceMap.put("com.calverex.smart.control.plug.api.IPluginControlService", PluginControlService.class);
		serviceMap.put("com.calverex.smart.messagepush.api.StockService", StockServiceImpl.class);
		serviceMap.put("com.calverex.smart.message.api.MessageService", MessageServiceImpl.class);
		serviceMap.put("com.calverex.smart.dynamic.string.api.AbsLanguageDebugService", AbsLanguageDebugServiceImpl.class);
		serviceMap.put("com.calverex.smart.api.loginapi.LoginService", LoginServiceImpl.class);
		serviceMap.put("com.calverex.smart.homepage.exposure.api.AbsPageCountService", PageCountService.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.core.api.prefetch.ABSGZLPreFetchService", GZLPreFetchServiceImpl.class);
		serviceMap.put("com.calverex.smart.api.loginapi.LoginPrivacyService", LoginPrivacyServiceImpl.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.core.api.difflayer.AbsMiniAppDiffLayerService", MiniAppDiffLayerServiceImpl.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppFragmentService", MiniAppFragmentServiceImpl.class);
		serviceMap.put("com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceDetailCellConfigService", PluginDeviceDetailCellConfigService.class);
		serviceMap.put("com.calverex.smart.homepage.trigger.api.AbsHomepageTriggerService", HomepageTriggerService.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppBasePluginService", MiniAppBasePluginServiceImpl.class);
		serviceMap.put("com.calverex.smart.homepage.mask.api.AbsGuideService", GuideServiceImpl.class);
		serviceMap.put("com.calverex.smart.sharedevice.api.AbsMatterDeviceShareService", MatterDeviceShareService.class);
		serviceMap.put("com.calverex.smart.dashboard.api.AbsDashboardService", ClassicDashboardServiceImpl.class);
		serviceMap.put("com.calverex.smart.homepage.api.AbsHomepageService", HomepageServiceImpl.class);
		serviceMap.put("com.calverex.fitment.expand.device.detail.api.AbsFitmentExpandDeviceDetailService", FitmentExpandDeviceDetailService.class);
		serviceMap.put("com.fenveno.smart.threadstackapi.ThreadStackService", ThreadStackServiceImpl.class);
		// RNBridgeProvider is the class bound to the RN bridge key. Value classes here are not
		// required to be named after their keys.
		serviceMap.put("com.zenlanex.smart.gzlminiapp.core.api.bridge.AbsRNBridgeService", RNBridgeProvider.class);
		serviceMap.put("com.calverex.smart.panelapi.AbsPanelFragmentContainerService", PanelFragmentContainerServiceImpl.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppEventBusService", GZLMiniAppEventBusServiceImpl.class);
		serviceMap.put("com.calverex.smart.api.service.H5Service", H5ServerImpl.class);
		serviceMap.put("com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceDetailInfoService", PluginDeviceDetailInfoService.class);
		serviceMap.put("com.calverex.fitment.activator.ui.curtains.service.AbsCustomActivatorMesophereLaunchLogicService", ActivatorMesophereLaunchLogServiceImpl.class);
		serviceMap.put("com.calverex.smart.timing.api.AbsDeviceTimerService", DeviceTimerService.class);
		serviceMap.put("com.zenlanex.smart.gzlminiapp.open.api.AbsMiniAppUIConfigService", GZLMiniAppUIConfigServiceImpl.class);
		serviceMap.put("com.calverex.smart.login.skt.api.service.ISktLoginApiService", LoginSktApiServiceImpl.class);
		serviceMap.put("com.calverex.smart.dp.extended.AbsExtendedDpService", ExtendedDpServiceImpl.class);
		serviceMap.put("com.calverex.smart.ipc.panel.api.AbsCameraUiService", CameraUiService.class);
		serviceMap.put("com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService", NoneNetFitmentService.class);
		serviceMap.put("com.calverex.smart.uibizcomponents.external.AbsUiBizCmpService", UiBizServiceImpl.class);
		serviceMap.put("com.calverex.smart.sassactivator.accesscontrol.api.core.SassActivatorService", SassActivatorServiceImp.class);
		serviceMap.put("com.calverex.smart.webcontainer_api.WebContainerService", WebContainerServiceImpl.class);
		serviceMap.put("com.calverex.smart.crashcaught.report.api.ThingCrashService", ThingCrashServiceImpl.class);
		serviceMap.put("com.calverex.smart.panelcaller.api.AbsPanelCallerService", PanelCallerServiceImpl.class);
		// AbsFitmentService, AbsNoneNetFitmentService and AbsHasNetFitmentService are three keys
		// bound to three classes: FitmentService, NoneNetFitmentService and HasNetFitmentService.
		serviceMap.put("com.calverex.fitment.sdk.api.AbsFitmentService", FitmentService.class);
		// @ThingService of the fitment SDK that the collected map lacks
		serviceMap.put("com.calverex.fitment.sdk.api.hasnet.AbsHasNetFitmentService", HasNetFitmentService.class);
	}
	/**
	 * Holds the lazily created singleton. The JVM initializes this nested class only when
	 * getInstance first reads its field, and class initialization runs once even when threads
	 * arrive together.
	 */
	private static final class InstanceHolder {
		/**
		 * Built with the private constructor. No map is filled here; each is filled by the first
		 * call to its get method.
		 */
		private static final ModuleConfigClazzCache instance = new ModuleConfigClazzCache();
	};
}
