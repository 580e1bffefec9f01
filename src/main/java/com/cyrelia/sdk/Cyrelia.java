/*
 * Connects a game's SDK calls to the UCGameSdk client and the QySDK fusion server, with static
 * state shared between them. onCreate registers an event receiver and starts UCGameSdk. FgInit
 * fetches session data from the server, which handleControl saves into AppConfig. A UCGameSdk
 * login yields a sid, which SendYsdkMessage checks with the server before wrapaLoginInfo reports
 * the result to QYTXApi.handler. FgPay creates a server order, and handleControl then opens the
 * UCGameSdk pay page. getInstatnce must run first, because it sets mContext, and several calls
 * cast mContext to Activity.
 */
package com.cyrelia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.qytx.common.ApiListenerInfo;
import com.qytx.common.ExitListener;
import com.qytx.common.InitListener;
import com.qytx.common.QYTXApi;
import com.qytx.config.AppConfig;
import com.qytx.http.ApiAsyncTask;
import com.qytx.http.ApiRequestListener;
import com.qytx.model.InitMsg;
import com.qytx.model.LoginMessage;
import com.qytx.model.LoginMessageinfo;
import com.qytx.model.PaymentInfo;
import com.qytx.model.UpdateApp;
import com.qytx.sdk.QySDK;
import com.qytx.utils.Seference;
import com.qytx.utils.Utils;
import com.qytx.view.UpdataDialog;
import com.cyrelia.model.SyRhPymentInfo;
import com.cyrelia.model.Sypy;
import com.cyrelia.model.Syuser;
import com.cyrelia.util.SyHashmapToJson;

import java.util.HashMap;

public class Cyrelia {
	/**
	 * Agent string read in getInstatnce. It stays "" if that read throws, and it is sent with the
	 * init, pay, login and update requests.
	 */
	public static String ver_id = "";
	private static final int FLAG_AUTO_LOGIN = 9;
	private static final int FLAG_AUTO_LOGIN_HTTP = 10;
	public static Cyrelia mRhysdk;
	public static Context mContext;
	/**
	 * Optional-update dialog, built on the first SelectUpdata call and reused after that; coerce
	 * is rebuilt on every CoerceUpdata call.
	 */
	public static UpdataDialog data;
	public static UpdataDialog coerce;
	private static boolean up = false;
	private static boolean isone = false;
	/**
	 * Message codes for handlerl; 32 and 33 differ from the other codes its switch handles (5, 7,
	 * 20, 22, 23).
	 */
	private static final int UPDATE = 32;
	private static final int UPDATE_SUCCESS = 33;
	/**
	 * Saves the account name, password and uid after a successful server login.
	 */
	public static Seference mSeference;
	public ApiAsyncTask mInittask;
	public ApiAsyncTask mPaytask;
	public static ApiAsyncTask mLogintask;
	public static ApiAsyncTask mBacktask;
	private static ApiAsyncTask updateTask;
	/**
	 * Assigned only when the init request gets a non-null reply, and read by handleControl when
	 * that reply is handled.
	 */
	public static InitListener mInitlistener;
	public static ApiListenerInfo mListener;
	/**
	 * Set at the start of each FgPay call; also given "close" by the order events in onCreate's
	 * receiver and by handleControl.
	 */
	public static ApiListenerInfo paylistener;
	public static String NOTIFY_URL;
	public static String ACCOUNT_ID;
	public static String SIGN;
	public static String canshu;
	 SDKEventReceiver eventReceiver;//初始化的接口
	 UCGameSdk sdk = UCGameSdk.defaultSdk();//创建SDK单例对象
	 /**
	  * Gets "gameParams" in onCreate and is passed again to login in FgLogin, so onCreate has to
	  * run before FgLogin.
	  */
	 SDKParams sdkParams = new SDKParams();//创建SDK接口对象

	/**
	 * The first call creates the instance and keeps the given context; later calls ignore their
	 * argument and return that same object. Exceptions are swallowed, so a failing Seference
	 * constructor leaves mSeference null and ver_id at "".
	 */
	public static Cyrelia getInstatnce(Context context) {
		if (mRhysdk == null) {
			mRhysdk = new Cyrelia();
			mContext = context;
			try {
				mSeference = new Seference(context);
				ver_id = Utils.getAgent(context);
			}

			catch (Exception e) {
			}

		}

		return mRhysdk;
	}
	public void onCreate(Activity activity) {
		// Receiver methods are chosen by the event number in @Subscribe. Login success wraps the
		// sid in a Syuser and posts it with code 5, so the server check runs from handlerl.
		eventReceiver = new SDKEventReceiver() {//初始化SDK返回的接口
		                //初始化成功
		                @Subscribe(event = 1)
		                private void onInitSucc() {
		                    //初始化成功
		                	Log.e("yyb","初始化成功");
		                }

		                //初始化失败
		                @Subscribe(event = 2)
		                private void onInitFailed(String desc) {
		                    //初始化失败
		                	Log.e("UC_kk","初始化失败:"+desc);
		                }

		                //登录成功
		                @Subscribe(event = 4)
		                private void onLoginSucc(String sid) {
		                    //登录成功,开始游戏
		                	Log.e("UC_kk","登录成功,sid:"+sid);
		                	Syuser fguser = new Syuser();
		            		fguser.setToken(sid);
		                	sendData(5,fguser,handlerl);

		                }

		                //登录失败
		                @Subscribe(event = 5)
		                private void onLoginFailed(String desc) {
		                    //登录失败
		                	Log.e("UC_kk","登录失败:"+desc);
		                }

		                //登出成功
		                @Subscribe(event = 13)
		                private void onLogoutSucc() {
		                    //退出账号成功
		                	Log.e("UC_kk","退出账号成功");
		                	// A UCGameSdk logout is passed to the QYTXApi user listener with a
		                	// null argument.
		                	QYTXApi.getUserListener().onLogout(null);
		                }

		                //登出失败
		                @Subscribe(event = 14)
		                private void onLogoutFailed() {
		                    //退出账号失败
		                	Log.e("UC_kk","退出账号失败");
		                }

		                //退出掉SDK
		                @Subscribe(event = 15)
		                private void onExitSucc() {
		                	Log.e("UC_kk","SDK退出");
		                	// Uses the activity and listener stored by exit(). The activity is
		                	// finished first, then success is reported.
		                	exit_activity.finish();
		                	exit_exitlistener.ExitSuccess("exit");
		                }

		                //退出掉SDK，放弃退出游戏
		                @Subscribe(event = 16)
		                private void onExitCanceled() {
		                	Log.e("UC_kk","放弃退出，继续游戏");
		                }

		                //创建订单成功
		                @Subscribe(event = 7)
		                private void onCreateOrderSucc(OrderInfo orderInfo) {
		                	// Both order creation (event 7) and the closed pay page (event 8) give
		                	// paylistener "close" when the order info is non-null.
		                	if (orderInfo != null) {
		                        paylistener.onSuccess("close");
		                    }
		                }

		                //支付页面关闭
		                @Subscribe(event = 8)
		                private void onPayUserExit(OrderInfo orderInfo) {
		                	if (orderInfo != null) {
		                        paylistener.onSuccess("close");
		                    }
		                }

  		            };
		// Registering before initSdk means the receiver already exists when the init success or
		// failure event arrives.
		UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
		final ParamInfo gpi = new ParamInfo();
		gpi.setGameId(QuDao.appid);
		gpi.setOrientation(UCOrientation.LANDSCAPE);
		sdkParams.put("gameParams", gpi);
		try {
			// A missing activity is only logged here; failures reported later arrive through the
			// receiver's init-failure handler.
			UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}
	public void onstop(Activity activity){

	}

	public void onDestroy(Activity activity){
		// Removes the receiver registered in onCreate.
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
	}

	public void onResume(Activity activity){

	}
	public void onPause(Activity activity){

	}
	public void onRestart(Activity activity){

	}

	public static void onNewIntent(Intent data){

	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){

	}
	/**
	 * mContext is cast to Activity, so the context given to getInstatnce must be one. The logout
	 * result arrives as event 13 or 14.
	 */
	public static void switchAccount(){
		try {
			UCGameSdk.defaultSdk().logout((Activity) mContext, null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes a pooled Message from callback and delivers it to callback's handleMessage. For
	 * example, sendData(7, text, handlerl) shows text as a long toast.
	 */
	public static void sendData(int num,Object data,Handler callback) {
		Message msg = callback.obtainMessage();
		msg.what = num;
		msg.obj = data;
		msg.sendToTarget();
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that initializes this class. Every
	 * exception in handleMessage is swallowed, so an obj of the wrong type for its code does
	 * nothing.
	 */
	private static Handler handlerl = new Handler() {
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				// Codes 20 and 7 both show msg.obj as a toast.
				case 20://响应失败消息

					String resultmsg1 = (String)msg.obj;
					Toast.makeText(mContext, resultmsg1, Toast.LENGTH_LONG).show();
					break;
				case 5:
					Syuser fguser1 = (Syuser) msg.obj;
					SendYsdkMessage((Activity)mContext, fguser1);
					break;
				// Codes 22 (init reply) and 23 (payment info) both go to handleControl, which
				// chooses its branch by the object's type.
				case 22:
					handleControl(msg.obj);

					break;
				case 7:
					String resultmsg = (String)msg.obj;
					Toast.makeText(mContext, resultmsg, Toast.LENGTH_LONG).show();
					break;

				case 23:
					handleControl(msg.obj);
					break;
				case UPDATE:
					updateVersion();
					break;

				case UPDATE_SUCCESS:
					UpdateApp result = (UpdateApp)msg.obj;
					// The UpdateApp fields become the arguments of contrastUpdate, which decides
					// whether and how to show a dialog.
					contrastUpdate(result.getNewversion(),result.getUpdatetype(),result.getVersionurl(), result.getUpdatecontent());
					break;

				default:
					break;
				}
			} catch (Exception e) {

			}
		}
	};

	/**
	 * The listener is kept only when the server answers; network errors and empty replies show a
	 * toast and tell the listener that init failed.
	 */
	public void FgInit(Context context, final InitListener listener) {
		// 初始化
		mInittask = QySDK.get().startFusionInit(context, AppConfig.appId,
				AppConfig.appKey, ver_id, new ApiRequestListener() {
					@Override
					public void onSuccess(Object obj) {
						if (obj != null) {
							mInitlistener = listener;
							// The InitMsg goes to handleControl on handlerl; the listener stored
							// just above receives its success or failure there.
							sendData(22,obj,handlerl);
						} else {
							String resultmsg = "网络连接失败，请检查您的网络连接!";
							sendData(7,resultmsg,handlerl);
							listener.fail(resultmsg);
						}
					}

					@Override
					public void onError(int statusCode) {
						String resultmsg = "网络连接失败，请检查您的网络连接!";
						sendData(7,resultmsg,handlerl);
						listener.fail(resultmsg);
					}
				});
	}

	public void FgLogin(Activity context, final ApiListenerInfo listener) {
		// 登录管理
		mListener = listener;
		// When `is` is "1" no UCGameSdk login starts, and the listener hears nothing from this
		// call. Otherwise a successful login arrives later as event 4.
		if(!is.equals("1")){
			try {
				UCGameSdk.defaultSdk().login(context, sdkParams);

			}
			catch (AliNotInitException|AliLackActivityException e) {
				// An uninitialised SDK or missing activity is reported straight away as a failed
				// login with empty fields.
				wrapaLoginInfo("fail", "", "", "", "", "");
			}
		}
	}
	/**
	 * Starts as "0" and is replaced by the init reply's iscut value in handleControl, so it only
	 * affects FgLogin after FgInit's reply has been handled.
	 */
	public static String is="0";

	public void FgPay(Activity activity, final PaymentInfo payInfo,
			final ApiListenerInfo listener) {
		// 支付管理
		// An order the server refuses or can't be reached for shows a toast and gives the listener null.
		paylistener = listener;
		// An empty string goes to startFusionPay in the returnJson position.
		String returnJson = "";
		mPaytask = QySDK.get().startFusionPay(activity, AppConfig.appId,
				AppConfig.appKey, ver_id, returnJson,
				payInfo.getBillno(), payInfo.getAmount(),
				payInfo.getExtrainfo(), payInfo.getServerid(),
				payInfo.getIstest(), payInfo.getRolename(),
				payInfo.getRolelevel(), payInfo.getRoleid(),
				new ApiRequestListener() {
					@Override
					public void onSuccess(Object obj) {
						if (obj != null) {
							// The reply is cast to Sypy. On success a SyRhPymentInfo combines the
							// server's uid, order id, purl and payself with the caller's payInfo,
							// and is posted with code 23.
							Sypy fpay = (Sypy) obj;
							if (fpay.isResult()) {
								SyRhPymentInfo rhPaymentInfo = new SyRhPymentInfo();
								rhPaymentInfo.setPayself(fpay.getPayself());
								rhPaymentInfo.setUid(fpay.getUid());
								// The billno comes from the server's order id, not from payInfo;
								// handleControl later sends it as both callbackInfo and cpOrderId.
								rhPaymentInfo.setBillno(fpay.getOrderid());
								rhPaymentInfo.setAgent(payInfo.getAgent());
								rhPaymentInfo.setAmount(payInfo.getAmount());
								rhPaymentInfo.setExtrainfo(payInfo
										.getExtrainfo());
								rhPaymentInfo.setIstest(payInfo.getIstest());
								rhPaymentInfo.setRoleid(payInfo.getRoleid());
								rhPaymentInfo.setRolelevel(payInfo
										.getRolelevel());
								rhPaymentInfo.setRolename(payInfo.getRolename());
								rhPaymentInfo.setServerid(payInfo.getServerid());
								rhPaymentInfo.setSubject(payInfo.getSubject());
								rhPaymentInfo.setPurl(fpay.getPurl());
								sendData(23,rhPaymentInfo,handlerl);
							} else {
								String resultmsg = fpay.getMsg();
								sendData(7,resultmsg,handlerl);
								listener.onSuccess(null);
							}

						} else {
							String resultmsg = "网络连接失败，请检查您的网络连接!";
							sendData(7,resultmsg,handlerl);
							listener.onSuccess(null);
						}
					}

					@Override
					public void onError(int statusCode) {
						String resultmsg = "网络连接失败，请检查您的网络连接!";
						sendData(7,resultmsg,handlerl);
						listener.onSuccess(null);
					}
				});
	}

	/**
	 * Does nothing for null. An InitMsg saves the session fields, and a SyRhPymentInfo starts the
	 * UCGameSdk payment. Exceptions are swallowed.
	 */
	private static void handleControl(Object object) {
		if (null != object) {
			try {
				if (object instanceof InitMsg) {
					InitMsg initMsg = (InitMsg) object;
					// When the init reply's result is false, nothing is stored and the
					// InitListener is told that init failed.
					if (initMsg.isResult()) {
						// 保存sessid,和token
						AppConfig.Sessid = initMsg.getSessid();
						AppConfig.Token = initMsg.getToken();
						AppConfig.initMap.put("qq", String.valueOf(initMsg.getQq()));
						AppConfig.initMap.put("phone",
								String.valueOf(initMsg.getPhone()));
						AppConfig.reyunkey = initMsg.getDscret();
						AppConfig.FPWD = initMsg.getFpwd();
						AppConfig.TERMSOFSERVICEURL = initMsg
								.getTermsofservice();
						is = initMsg.getIscut();
						mInitlistener.Success("success");
					} else {
						mInitlistener.fail("fail");
					}
				} else if (object instanceof SyRhPymentInfo) {
					SyRhPymentInfo rhPaymentInfo = (SyRhPymentInfo) object;
					// paylistener hears "close" before the pay page is opened.
					paylistener.onSuccess("close");
					SDKParams params = new SDKParams();
					// The server order id fills both callbackInfo and cpOrderId. accountId and
					// sign come from the static ACCOUNT_ID and SIGN, and the sign type is fixed to
					// MD5.
					params.put("callbackInfo", rhPaymentInfo.getBillno());
					params.put("amount", rhPaymentInfo.getAmount());
					params.put("cpOrderId", rhPaymentInfo.getBillno());
					params.put("accountId",ACCOUNT_ID);
					params.put("signType", "MD5");
					params.put("sign",SIGN);
					Log.e("ucpay_kk1",params.toString());
					Log.e("ucpay_kk2",canshu);
					// Cast to Activity, like switchAccount, so mContext has to be an Activity.
					UCGameSdk.defaultSdk().pay((Activity) mContext, params);
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * The sid is sent as the JSON {"sid": ...}. On success the account fields go into AppConfig,
	 * an update check is queued, and the account is saved. The session id sent back is the one
	 * stored by init. A reply whose result is false reports a failure to QYTXApi.handler.
	 */
	private static void SendYsdkMessage(Context context, Syuser fguser) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("sid", fguser.getToken());
		SyHashmapToJson S = new SyHashmapToJson();
		String returnJson = S.toJson(params);
		// 登录
		mLogintask = QySDK.get().startFusionLogin(mContext, AppConfig.appId,
				AppConfig.appKey, ver_id, returnJson,
				new ApiRequestListener() {
					@Override
					public void onSuccess(Object obj) {

						if (obj != null) {
							LoginMessage result = (LoginMessage) obj;
							if (result.getResult()) {
								AppConfig.gametoken = result.getGametoken();
								AppConfig.time = result.getTime();
								AppConfig.uid = result.getUid();
								AppConfig.USERURL = result.getUserurl();
								AppConfig.ORDERURL = result.getOrderurl();
								AppConfig.userName = result.getUname();
								// 启动更新程序
								handlerl.sendEmptyMessage(UPDATE);
								mSeference.saveAccount(result.getUname(),
										result.getPwd(), result.getUid());
								// The sessid passed on is AppConfig.Sessid, which the init reply
								// set in handleControl.
								wrapaLoginInfo("success", result.getMsg(),
										result.getUid(), result.getTime(),
										result.getGametoken(), AppConfig.Sessid);
							} else {
								wrapaLoginInfo("fail", "", "", "", "", "");
							}
						} else {
							wrapaLoginInfo("fail", "", "", "", "", "");
						}
					}

					@Override
					public void onError(int statusCode) {
						wrapaLoginInfo("fail", "", "", "", "", "");
					}
				});
	}

	/**
	 * Packs the fields into a LoginMessageinfo and sends it to QYTXApi.handler with what = 1.
	 * Failures pass "fail" and empty strings for every other field.
	 */
	private static void wrapaLoginInfo(String result, String msg, String uid,
			String time, String gametoken, String sessid) {
		LoginMessageinfo login = new LoginMessageinfo();
		login.setMsg(msg);
		login.setResult(result);
		login.setTime(time);
		login.setGametoken(gametoken);
		login.setUid(uid);
		login.setSessid(sessid);
		Message mssg = new Message();
		mssg.obj = login;
		mssg.what = 1;
		QYTXApi.handler.sendMessage(mssg);
	}

	/**
	 * Sends the bill number to QYTXApi.handler with what = 2, next to the login result code 1.
	 */
	public static void callBack(String billo) {

		Message mssg = new Message();
		mssg.obj = billo;
		mssg.what = 2;
		QYTXApi.handler.sendMessage(mssg);
	}

	public static void Show(Context context, String msg) {

		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	// 版本更新
	public static void updateVersion() {

		try {
			// This local shadows the field. The freshly read agent is used only when the stored
			// ver_id is ""; for example, after getAgent threw in getInstatnce, this read is tried
			// again.
			String ver_id = Utils.getAgent(mContext);
			if ("".equals(Cyrelia.ver_id)) {
				updateHttp(ver_id);
			} else {
				updateHttp(Cyrelia.ver_id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A true result posts the UpdateApp as UPDATE_SUCCESS. A false result, a null reply and a
	 * network error each post code 20, shown as a toast with the server message or a fixed text.
	 */
	public static void updateHttp(String ver) {
		updateTask = QySDK.get().startUpdateApp(mContext, AppConfig.appId,
				AppConfig.appKey, ver, new ApiRequestListener() {

					@Override
					public void onSuccess(Object obj) {
						if (obj != null) {
							UpdateApp result = (UpdateApp) obj;
							if (result.getResult()) {
								sendData(UPDATE_SUCCESS, obj, handlerl);
							} else {
								sendData(20, result.getMsg(), handlerl);
							}
						} else {
							sendData(20, "请求错误!", handlerl);
						}

					}

					@Override
					public void onError(int statusCode) {
						String msg = "网络连接失败，请检查您的网络连接!";
						sendData(20, msg, handlerl);
					}
				});
	}

	/**
	 * Nothing happens unless newversion is true. Update type "2" shows the optional dialog, and
	 * any other value shows the forced one.
	 */
	public static void contrastUpdate(Boolean newversion, String upgrade,
			String Downloadurl, String updatecontent) {
		if (newversion) {
			if (upgrade.equals("2")) {
				SelectUpdata(updatecontent, Downloadurl);
			} else {
				CoerceUpdata(updatecontent, Downloadurl);
			}
		}
	}

	/**
	 * Opens the URL with the system ACTION_VIEW intent, started from mContext.
	 */
	public static void Downloadwebview(String url) {
		Intent viewIntent = new Intent("android.intent.action.VIEW",
				Uri.parse(url));

		mContext.startActivity(viewIntent);
	}

	/**
	 * The listener captures app_url when the dialog is built, so later calls show the same dialog
	 * with the text and URL from the first call.
	 */
	public static void SelectUpdata(String text, final String app_url) {

		if (data == null) {
			data = new UpdataDialog(
					mContext,
					AppConfig.resourceId(mContext, "qytx_MyDialog", "style"),
					text, false,
					new UpdataDialog.UpdataListener() {
						@Override
						public void onClick(View v) {
							// The download button opens the URL and closes the dialog; the "next"
							// button only closes it.
							if (v.getId() == AppConfig.resourceId(mContext,
									"button_updata", "id")) {
								Downloadwebview(app_url);
								data.dismiss();
							} else if (v.getId() == AppConfig.resourceId(
									mContext, "next_button_updata", "id")) {
								data.dismiss();
							}
						}
					});
		}
		data.show();

	}

	/**
	 * Built anew on each call with the forced flag set to true. setCancelable(false) stops
	 * back-button dismissal, so only the two buttons close it.
	 */
	public static void CoerceUpdata(String text, final String app_url) {

		coerce = new UpdataDialog(
				mContext,
				AppConfig.resourceId(mContext, "qytx_MyDialog", "style"), text,
				true, new UpdataDialog.UpdataListener() {
					@Override
					public void onClick(View v) {
						if (v.getId() == AppConfig.resourceId(mContext,
								"button_updata", "id")) {
							Downloadwebview(app_url);
							coerce.dismiss();
						} else if (v.getId() == AppConfig.resourceId(mContext,
								"next_button_updata", "id")) {
							coerce.dismiss();
						}
					}
				});
		coerce.setCancelable(false);
		coerce.show();

	}


	/**
	 * Only "enterServer" sends role data to UCGameSdk; "createRole" and any other scene do
	 * nothing. The role level defaults to 1 and the creation time to now when parsing fails, so
	 * roleLevel "abc" gives 1 and roleCTime "" gives the current time.
	 */
	public void setExtData(Context context,String scene_Id,String roleId,String roleName,String roleLevel,String zoneId,String zoneName,String balance,String Vip,String partyName,String roleCTime,String roleLevelMTime){
		long roleLevelM = 1;
		long roleCTimeM = System.currentTimeMillis();
		try {
			 // Parsed as int and widened to long, so a level beyond int range falls back to 1.
			 roleLevelM = Integer.parseInt(roleLevel);
		} catch (Exception e1) {
		}
		try {
			 roleCTimeM = Long.parseLong(roleCTime);
		} catch (Exception e1) {
		}
		if(scene_Id.equals("createRole")){

		}else if(scene_Id.equals("enterServer")){

			SDKParams params = new SDKParams();
			params.put("roleId", roleId);//角色Id
			params.put("roleName", roleName);//角色名
			params.put("roleLevel", roleLevelM);//角色等级
			params.put("roleCTime", roleCTimeM);//创建时间
			params.put("zoneId", zoneId);//游戏区Id
			params.put("zoneName", zoneName);//游戏区名称
			try {
				// Role data is submitted against the given context cast to Activity; SDK
				// exceptions are only logged.
				UCGameSdk.defaultSdk().submitRoleData((Activity)context, params);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (AliNotInitException e) {
				e.printStackTrace();
			} catch (AliLackActivityException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Set by exit() and read by the receiver's exit-success handler, so exit has to be called
	 * before that event arrives.
	 */
	Activity exit_activity;
	ExitListener exit_exitlistener;
	public void exit(Activity activity,ExitListener exitlistener){
		exit_activity = activity;
		exit_exitlistener = exitlistener;
		try {
			// UCGameSdk shows its exit prompt. Confirming raises event 15, which finishes the
			// activity; cancelling raises event 16, which only logs.
			UCGameSdk.defaultSdk().exit(activity, null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}


}
