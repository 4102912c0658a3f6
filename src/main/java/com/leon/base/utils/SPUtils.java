/*
 * Keeps this app's settings, user login data, ad slot IDs and ad display flags in one private
 * SharedPreferences file, through a single shared accessor object. The file and its editor live in
 * static fields that getInstance opens on first use, so getInstance must run before any getter or
 * setter, or they fail on a null field. Each setter puts one value under a fixed key and commits
 * it at once. Each getter reads that same key and returns a fixed default when nothing has been
 * saved: null for strings, 0 for ints, and false for most flags, with a few flags defaulting to
 * true.
 */
package com.leon.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SPUtils {

    /**
     * Shared by every caller and set only once by init, so all accessors read and write the same
     * file for the life of the process.
     */
    private static SharedPreferences sp;
    /**
     * One Editor is reused by every setter; because each setter commits right after its single
     * put, no edit is left pending between calls.
     */
    private static SharedPreferences.Editor editor;
    /**
     * The instance has no fields of its own; all data goes through the static sp and editor, so
     * every returned reference behaves the same.
     */
    private static SPUtils utils;

    /**
     * Creates the instance on the first call, then calls init on every call; since init only acts
     * while sp or editor is null, the context passed after the first successful call is not used.
     */
    public static SPUtils getInstance(Context context) {
        if (utils == null) {
            synchronized (SPUtils.class) {
                utils = new SPUtils();
            }
        }
        // Kept outside the null check so the preferences get opened even if an instance already
        // exists while sp is still unset.
        init(context);
        return utils;
    }

    /**
     * Opens the preferences file and then its editor, each only if not yet set; the editor must
     * come second because it is obtained from sp.
     */
    private static void init(Context context) {
        if (sp == null) {
            String packageName = context.getPackageName();
            // 以包名最后一段（含点号）作为文件名
            String spName = packageName.substring(packageName.lastIndexOf("."));
            Log.d("leon_log", "spName " + spName);
            // MODE_PRIVATE makes the file readable and writable only by this app.
            sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        // Checked on its own so that the editor is still created on a later call if sp was set but
        // edit had not yet run.
        if (editor == null) {
            editor = sp.edit();
        }
    }

    /**
     * 微信ID
     */
    public void setWechatAppId(String str) {
        // Every setter follows this pattern: put one value, then commit, which writes to disk on
        // the calling thread before returning and reports success as a boolean.
        editor.putString("wechat_appid", str);
        editor.commit();
    }

    public String getWechatAppId() {
        // Returns null until a value has been saved under "wechat_appid"; passing null to the
        // setter removes the key, so this returns null again.
        return sp.getString("wechat_appid", null);
    }

    /**
     * 微信秘钥
     */
    public void setWechatSecret(String str) {
        editor.putString("wechat_secret", str);
        editor.commit();
    }

    public String getWechatSecret() {
        return sp.getString("wechat_secret", null);
    }

    /**
     * ProductId
     */
    public void setProductId(String str) {
        // Stored exactly as given, with no check for empty or blank input.
        editor.putString("product_id", str);
        editor.commit();
    }

    public String getProductId() {
        return sp.getString("product_id", null);
    }
    /**
     * 微信AppId
     */
    public void setWxAppId(String str) {
        // Uses the key "wx_app_id", which is separate from "wechat_appid", so values saved through
        // setWechatAppId are not visible here and the reverse.
        editor.putString("wx_app_id", str);
        editor.commit();
    }

    public String getWxAppId() {
        return sp.getString("wx_app_id", null);
    }
    /**
     *微信密钥
     */
    public void setWxAppSecret(String str) {
        // Likewise separate from "wechat_secret"; each pair of setter and getter only sees its own
        // key.
        editor.putString("wx_app_secret", str);
        editor.commit();
    }

    public String getWxAppSecret() {
        return sp.getString("wx_app_secret", null);
    }
    /**
     *友盟ID
     */
    public void setUmengAppId(String str) {
        editor.putString("umeng_app_id", str);
        editor.commit();
    }

    public String getUmengAppId() {
        return sp.getString("umeng_app_id", null);
    }
    /**
     *AdSpark ID
     */
    public void setAdsparkId(String str) {
        // The getter below reads the same "adspark_id" key; "adspark_bd_did" further down is a
        // different entry.
        editor.putString("adspark_id", str);
        editor.commit();
    }
    /**
     *AdSpark ID
     */
    public String getAdsparkId() {
        return sp.getString("adspark_id", null);
    }

    /**
     *Gromore应用ID
     */
    public void setGromoreAppId(String str) {
        editor.putString("gromore_app_id", str);
        editor.commit();
    }

    public String getGromoreAppId() {
        return sp.getString("gromore_app_id", null);
    }
    /**
     *Vivo应用ID
     */
    public void setVivoAppId(String str) {
        editor.putString("vivo_app_id", str);
        editor.commit();
    }

    public String getVivoAppId() {
        return sp.getString("vivo_app_id", null);
    }

    /**
     *注册码
     */
    public void setRegisterCode(String code) {
        // A later call replaces any earlier code; only the last committed value is kept.
        editor.putString("register_code", code);
        editor.commit();
    }
    public String getRegisterCode() {
        return sp.getString("register_code", null);
    }
    /**
     *同意条款
     */
    public void setUserAgree(boolean flag) {
        // Stays false on a fresh install until true is saved, and the getter reports false for
        // that case.
        editor.putBoolean("user_agree", flag);
        editor.commit();
    }

    public boolean getUserAgree() {
        return sp.getBoolean("user_agree", false);
    }

    /**
     *登录成功
     */
    public void setLoginSuccess(boolean flag) {
        // This flag is independent of the user ID and token entries below; setting it does not
        // change or clear them.
        editor.putBoolean("login_success", flag);
        editor.commit();
    }

    public boolean getLoginSuccess() {
        return sp.getBoolean("login_success", false);
    }

    /**
     * 返回登录ID
     */
    public void setUserId(String uid) {
        // The user ID, name, avatar, remark and both tokens are separate keys, so clearing stored
        // login data means writing each one, for example passing null to remove it.
        editor.putString("user_id", uid);
        editor.commit();
    }

    public String getUserId() {
        return sp.getString("user_id", null);
    }
    /**
     * 用户名
     */
    public void setUserName(String name) {
        editor.putString("user_name", name);
        editor.commit();
    }

    public String getUserName() {
        return sp.getString("user_name", null);
    }
    /**
     * 用户头像
     */
    public void setUserAvatar(String avatar) {
        editor.putString("user_avatar", avatar);
        editor.commit();
    }

    public String getUserAvatar() {
        return sp.getString("user_avatar", null);
    }
    /**
     * 用户备注
     */
    public void setUserRemark(String remark) {
        editor.putString("user_remark", remark);
        editor.commit();
    }

    public String getUserRemark() {
        return sp.getString("user_remark", null);
    }
    /**
     * 返回校验Token
     */
    public void setUserToken(String token) {
        // The access token and the refresh token below are stored under different keys, so
        // updating one leaves the other unchanged.
        editor.putString("user_token", token);
        editor.commit();
    }

    public String getUserToken() {
        return sp.getString("user_token", null);
    }

    /**
     * 返回刷新Token
     */
    public void setUserRefreshToken(String token) {
        editor.putString("user_refresh_token", token);
        editor.commit();
    }

    public String getUserRefreshToken() {
        return sp.getString("user_refresh_token", null);
    }
    /**
     *引导是否已显示
     */
    public void setGuideIsShow(boolean flag) {
        // Defaults to false in the getter, so the guide counts as not shown until true is
        // committed.
        editor.putBoolean("guide_is_show", flag);
        editor.commit();
    }
    public boolean getGuideIsShow() {
        return sp.getBoolean("guide_is_show", false);
    }
    /**
     *日历显示农历
     */
    public void setCalendarShowLunar(boolean flag) {
        editor.putBoolean("calendar_show_lunar", flag);
        editor.commit();
    }
    public boolean getCalendarShowLunar() {
        // Lunar display is off unless true has been saved.
        return sp.getBoolean("calendar_show_lunar", false);
    }

    /**
     *OAID
     */
    public void setOaid(String oaid) {
        editor.putString("oaid", oaid);
        editor.commit();
    }

    public String getOaid() {
        return sp.getString("oaid", null);
    }
    /**
     *开屏广告id
     */
    public void setSplashAdId(String str) {
        editor.putString("splash_ad_id", str);
        editor.commit();
    }

    public String getSplashAdId() {
        return sp.getString("splash_ad_id", null);
    }

    /**
     * 背景广告
     */
    public void setBackgroudAd(String str) {
        // The method name is spelled setBackgroudAd, but it writes the same "background_ad" key
        // that getBackgroundAd reads.
        editor.putString("background_ad", str);
        editor.commit();
    }

    public String getBackgroundAd() {
        return sp.getString("background_ad", null);
    }
    /**
     *首页插屏广告id
     */
    public void setHomeFlashAdId(String str) {
        editor.putString("home_flash_ad_id", str);
        editor.commit();
    }

    public String getHomeFlashAdId() {
        return sp.getString("home_flash_ad_id", null);
    }

    /**
     *开屏广告是否已经展示
     */
    public void setSplashAdShow(boolean flag) {
        // Each ad slot has its own show flag and ID key; setting a flag here leaves the matching
        // ID unchanged.
        editor.putBoolean("splash_ad_show", flag);
        editor.commit();
    }
    public boolean getSplashAdShow() {
        return sp.getBoolean("splash_ad_show", false);
    }

    /**
     *开屏二次广告
     */
    public void setSplashSecondAdShow(boolean flag) {
        editor.putBoolean("splash_second_ad_show", flag);
        editor.commit();
    }
    public boolean getSplashSecondAdShow() {
        return sp.getBoolean("splash_second_ad_show", false);
    }
    public void setSplashSecondAdId(String str) {
        editor.putString("splash_second_ad_id", str);
        editor.commit();
    }
    public String getSplashSecondAdId() {
        return sp.getString("splash_second_ad_id", null);
    }

    /**
     *背景广告是否已经展示
     */
    public void setBackgroundAdShow(boolean flag) {
        editor.putBoolean("background_ad_show", flag);
        editor.commit();
    }
    public boolean getBackgroundAdShow() {
        return sp.getBoolean("background_ad_show", false);
    }
    /**
     *首页插屏广告是否展示
     */
    public void setHomeFlashAdShow(boolean flag) {
        editor.putBoolean("home_flash_ad_show", flag);
        editor.commit();
    }
    public boolean getHomeFlashAdShow() {
        return sp.getBoolean("home_flash_ad_show", false);
    }
    /**
     * 背景广告时间
     */
    public void setBackgroundAdTime(int time) {
        // Saved as an int; reading a key that holds another type through getInt throws
        // ClassCastException, so the key must only be written by this setter.
        editor.putInt("background_ad_time", time);
        editor.commit();
    }
    public int getBackgroundAdTime() {
        // Returns 0 when no time has been saved, which callers get for a fresh install.
        return sp.getInt("background_ad_time", 0);
    }
    /**
     *app退出广告展示
     */
    public void setExitAppAdShow(boolean flag){
        editor.putBoolean("exit_app_ad_show",flag);
        editor.commit();
    }
    public boolean getExitAppAdShow(){
        return sp.getBoolean("exit_app_ad_show",false);
    }
    /**
     *app退出广告ID
     */
    public void setExitAppAdId(String id){
        editor.putString("exit_app_ad_id",id);
        editor.commit();
    }
    public String getExitAppAdId(){
        return sp.getString("exit_app_ad_id",null);
    }
    /**
     *程序内部Looper广告展示
     */
    public void setAppLooperAdShow(boolean flag){
        editor.putBoolean("app_looper_ad_show",flag);
        editor.commit();
    }
    public boolean getAppLooperAdShow(){
        return sp.getBoolean("app_looper_ad_show",false);
    }
    /**
     *程序内部Looper广告ID
     */
    public void setAppLooperAdId(String id){
        editor.putString("app_looper_ad_id",id);
        editor.commit();
    }
    public String getAppLooperAdId(){
        return sp.getString("app_looper_ad_id",null);
    }
    /**
     *程序内部Looper广告时间
     */
    public void setAppLooperAdTime(int time){
        // The value is whatever the caller passes; no unit or range is applied here.
        editor.putInt("app_looper_ad_time",time);
        editor.commit();
    }
    public int getAppLooperAdTime(){
        return sp.getInt("app_looper_ad_time",0);
    }
    /**
     *支付后台标记
     */
    public void setPayBackground(boolean flag){
        editor.putBoolean("pay_background",flag);
        editor.commit();
    }
    public boolean getPayBackground(){
       // Defaults to false, so the flag is off until a caller sets it.
       return sp.getBoolean("pay_background",false);
    }
    /**
     * 开屏页是否完成
     *
     */
    public void setSplashFinish(boolean flag){
        editor.putBoolean("splash_page_finish",flag);
        editor.commit();
    }
    public boolean getSplashFinish(){
        return sp.getBoolean("splash_page_finish",false);
    }

    /**
     *获取权限返回
     */
    public void setPermissionToBack(boolean flag){
        editor.putBoolean("permission_to_back",flag);
        editor.commit();
    }

    public boolean getPermissionToBack(){
        return sp.getBoolean("permission_to_back",false);
    }
    /**
     *是否VIP
     */
   public void setVip(boolean flag){
        // The VIP flag and the end time below are separate entries; nothing here keeps them
        // consistent.
        editor.putBoolean("user_is_vip",flag);
        editor.commit();
   }
   public boolean getVip(){
       return sp.getBoolean("user_is_vip",false);
   }
    /**
     *VIP时间
     */
    public void setVipEndTime(String time){
        // Kept as the raw string given, with no parsing or date check, and read back unchanged.
        editor.putString("vip_end_time",time);
        editor.commit();
    }
    public String getVipEndTime(){
       return sp.getString("vip_end_time",null);
    }
    /**
     *后台插屏广告ID
     */
    public void setBackgroundFlashAdId(String id) {
        editor.putString("background_flash_ad_id", id);
        editor.commit();
    }

    public String getBackgroundFlashAdId() {
        return sp.getString("background_flash_ad_id", null);
    }
	/**
     * 插屏广告是否显示
     *
     */
    public void setBackgroundFlashAdShow(boolean flag) {
        // The getter for this key is named getBackgroundFlashShow and reads the same
        // "background_flash_ad_show" key.
        editor.putBoolean("background_flash_ad_show", flag);
        editor.commit();
    }

    public boolean getBackgroundFlashShow() {
        return sp.getBoolean("background_flash_ad_show", false);
    }
    /**
     *备案号
     */
    public void setBeiAnHao(String version){
        // The parameter is named version, but the value is stored under "bei_an_hao" and read back
        // by getBeiAnHao.
        editor.putString("bei_an_hao",version);
        editor.commit();
    }
    public String getBeiAnHao(){
        return sp.getString("bei_an_hao",null);
    }
    /**
     *VIP引导弹窗
     */
    public void setGuideVipShow(boolean flag){
        editor.putBoolean("guide_vip_is_show", flag);
        editor.commit();
    }
    public boolean getGuideVipShow(){
        return sp.getBoolean("guide_vip_is_show",false);
    }
    /**
     *推荐开关
     */
    public void setRecommendSwitch(boolean flag){
        editor.putBoolean("recommend_switch", flag);
        editor.commit();
    }
    public boolean getRecommendSwitch(){
        return sp.getBoolean("recommend_switch",false);
    }

    /**
     *双电Http监听
     */
    public void setShuangDianHttp(boolean flag){
        // This flag and the upload flag below use different keys, so each must be set on its own.
        editor.putBoolean("shuang_dian_http", flag);
        editor.commit();
    }
    public boolean getShuangDianHttp(){
        return sp.getBoolean("shuang_dian_http",false);
    }
    /**
     *VPN监听
     */
    public void setVpnHttp(boolean flag){
        editor.putBoolean("vpn_http", flag);
        editor.commit();
    }

    public boolean getVpnHttp(){
        return sp.getBoolean("vpn_http", false);
    }
    /**
     *双电Http上传
     */
    public void setShuangDianHttpUp(boolean flag){
        editor.putBoolean("shuang_dian_http_up", flag);
        editor.commit();
    }
    public boolean getShuangDianHttpUp(){
        return sp.getBoolean("shuang_dian_http_up",false);
    }
    /**
     *VPN上传
     */
    public void setVpnHttpUp(boolean flag){
        editor.putBoolean("vpn_http_up", flag);
        editor.commit();
    }
    public boolean getVpnHttpUp(){
        return sp.getBoolean("vpn_http_up", false);
    }
    /**
     * 是否显示Looper广告
     */
    public void setShowAppLooperAd(boolean flag) {
        editor.putBoolean("show_app_looper_ad", flag);
        editor.commit();
    }
    public boolean getShowAppLooperAd() {
        // Unlike most flags, this one defaults to true: until false has been committed, callers
        // are told to show the Looper ad.
        return sp.getBoolean("show_app_looper_ad", true);
    }
    public void setAppLooperAdClose(boolean flag) {
        editor.putBoolean("app_looper_ad_close", flag);
        editor.commit();
    }
    public boolean getAppLooperAdClose() {
        // Stored apart from "show_app_looper_ad", so closing and showing are tracked as two
        // independent flags.
        return sp.getBoolean("app_looper_ad_close", false);
    }
    /**
     *Bd设备ID
     */
    public void setAdSparkBdDid(String data) {
        editor.putString("adspark_bd_did", data);
        editor.commit();
    }
    public String getAdSparkBdDid() {
        return sp.getString("adspark_bd_did", null);
    }
    /**
     *日志是否显示
     */
    public void setLogShow(boolean flag) {
        editor.putBoolean("show_log", flag);
        editor.commit();
    }
    public boolean getLogShow() {
        // Also defaults to true, so logs count as shown until false is saved.
        return sp.getBoolean("show_log", true);
    }
    /**
     *意见反馈图片权限
     */
    public void setFeedbackImagePermission(boolean flag) {
        editor.putBoolean("feedback_image_permission", flag);
        editor.commit();
    }
    public boolean getFeedbackImagePermission() {
        return sp.getBoolean("feedback_image_permission", false);
    }
    /**
     *信息流广告
     */
    public void setXinXiLiuAdShow(boolean flag){
        editor.putBoolean("xin_xi_liu_ad_show", flag);
        // The feed ad flag and its ID follow the same put-then-commit pattern as the other ad
        // slots.
        editor.commit();
    }
    public boolean getXinXiLiuAdShow(){
        return sp.getBoolean("xin_xi_liu_ad_show",false);
    }
    public void setXinXiLiuAdId(String id){
        editor.putString("xin_xi_liu_ad_id", id);
        editor.commit();
    }
    public String getXinXiLiuAdId(){
        return sp.getString("xin_xi_liu_ad_id",null);
    }
    /**
     *设置界面广告
     */
    public void setSettingAdShow(boolean flag){
        editor.putBoolean("setting_ad_show", flag);
        editor.commit();
    }
    public boolean getSettingAdShow(){
        return sp.getBoolean("setting_ad_show",false);
    }
    public void setSettingAdId(String id){
        editor.putString("setting_ad_id", id);
        editor.commit();
    }
    public String getSettingAdId(){
        return sp.getString("setting_ad_id",null);
    }
    /**
     *添加备注返回广告
     */
    public void setAddRemarkBackAdShow(boolean flag){
        editor.putBoolean("add_remark_back_ad_show",flag);
        editor.commit();
    }
    public boolean getAddRemarkBackAdShow(){
        return sp.getBoolean("add_remark_back_ad_show",false);
    }
    public void setAddRemarkBackAdId(String id){
        editor.putString("add_remark_back_ad_id",id);
        editor.commit();
    }
    public String getAddRemarkBackAdId(){
        return sp.getString("add_remark_back_ad_id",null);
    }
    /**
     *切换Tab广告
     */

    public void setChangeTanAdShow(boolean flag){
        // Named setChangeTanAdShow, but it writes the "change_tab_ad_show" key that
        // getChangeTanAdShow reads, matching the Tab ID and count keys below.
        editor.putBoolean("change_tab_ad_show",flag);
        editor.commit();
    }
    public boolean getChangeTanAdShow(){
        return sp.getBoolean("change_tab_ad_show",false);
    }
    public void setChangeTabAdId(String id){
        editor.putString("change_tab_ad_id",id);
        editor.commit();
    }
    public String getChangeTabAdId(){
       return sp.getString("change_tab_ad_id",null);
    }
    public void setChangeTabAdCount(int count){
        // Saves the count as given; nothing here adds to it, so a caller that wants to count up
        // must read the value, add one and save the result.
        editor.putInt("change_tab_ad_count",count);
        editor.commit();
    }
    public int getChangeTabAdCount(){
       return sp.getInt("change_tab_ad_count",0);
    }

    /**
     *备注广告
     */
    public void setRemarkAdShow(boolean flag){
        editor.putBoolean("remark_ad_show",flag);
        editor.commit();
    }
    public boolean getRemarkAdShow(){
        return sp.getBoolean("remark_ad_show",false);
    }
    public void setRemarkAdId(String id){
        editor.putString("remark_ad_id",id);
        editor.commit();
    }
    public String getRemarkAdId(){
      return sp.getString("remark_ad_id",null);
    }
    /**
     * 添加记录广告
     */
    public void setAddRecordAdShow(boolean flag){
        editor.putBoolean("add_record_ad_show",flag);
        editor.commit();
    }
    /**
     * Named getAddRecordAddShow, but it reads the "add_record_ad_show" key written by
     * setAddRecordAdShow.
     */
    public boolean getAddRecordAddShow(){
        return sp.getBoolean("add_record_ad_show",false);
    }
    public void setAddRecordAdId(String id){
        editor.putString("add_record_ad_id",id);
        editor.commit();
    }
    public String getAddRecordAdId(){
        return sp.getString("add_record_ad_id",null);
    }
    /**
     *账单详情
     */
    public void setBillInfoAdShow(boolean flag){
        editor.putBoolean("bill_info_ad_show",flag);
        editor.commit();
    }
    public boolean getBillInfoAdShow(){
      return sp.getBoolean("bill_info_ad_show",false);
    }
    public void setBillInfoAdId(String id){
        editor.putString("bill_info_ad_id",id);
        editor.commit();
    }
    public String getBillInfoAdId(){
       return sp.getString("bill_info_ad_id",null);
    }
    /**
     *页面广告
     */
    public void setPagesAdShow(boolean flag){
        editor.putBoolean("pages_ad_show",flag);
        editor.commit();
    }
    public boolean getPagesAdShow(){
        return sp.getBoolean("pages_ad_show",false);
    }
    public void setPagesAdId(String id){
        editor.putString("pages_ad_id",id);
        editor.commit();
    }
    public String getPagesAdId(){
       return sp.getString("pages_ad_id",null);
    }
    /**
     *账单记录列表
     */
    public void setBillRecordAdShow(boolean flag){
        editor.putBoolean("bill_record_ad_show",flag);
        editor.commit();
    }
    public boolean getBillRecordAdShow(){
        return sp.getBoolean("bill_record_ad_show",false);
    }
    public void setBillRecordAdId(String id){
        editor.putString("bill_record_ad_id",id);
        editor.commit();
    }
    public String getBillRecordAdId(){
       return sp.getString("bill_record_ad_id",null);
    }
    /**
     *记录号
     */
    public void setRecordNumber(String number){
        // Stored as a string, so any number format the caller uses is kept as is.
        editor.putString("record_number",number);
        editor.commit();
    }
    public String getRecordNumber(){
       return sp.getString("record_number",null);
    }
    /**
     *激励广告
     */
    public void setJiLiAdShow(boolean flag){
        editor.putBoolean("ji_li_ad_show",flag);
        editor.commit();
    }
    public boolean getJiLiAdShow(){
        return sp.getBoolean("ji_li_ad_show",false);
    }
    public void setJiLiAdId(String id){
        editor.putString("ji_li_ad_id",id);
        editor.commit();
    }
    public String getJiLiAdId(){
       return sp.getString("ji_li_ad_id",null);
    }
    public void setJiLiAdClickCount(int count){
        // Like the Tab count, the click count is replaced by each call, not added to.
        editor.putInt("ji_li_ad_click_count",count);
        editor.commit();
    }
    /**
     * Reads "ji_li_ad_click_count", the key setJiLiAdClickCount writes, and returns 0 before any
     * count is saved.
     */
    public int getJiLiAdAdClickCount(){
       return sp.getInt("ji_li_ad_click_count",0);
    }
    /**
     *广告SDK初始化
     */
    public void setAdSDKInit(boolean flag){
        editor.putBoolean("ad_sdk_init",flag);
        editor.commit();
    }
    public boolean getAdSDKInit(){
        // Defaults to true, so the getter reports true until false is committed.
        return sp.getBoolean("ad_sdk_init",true);
    }
    /**
     *查询列表权限允许
     */
    public void setQueryAllPackagesPermissionGranted(boolean flag){
        editor.putBoolean("query_all_packages_permission_granted",flag);
        editor.commit();
    }
    public boolean getQueryAllPackagesPermissionGranted(){
        // This flag and the refusal flag below are kept separately; both can be true at once if
        // callers set them so.
        return sp.getBoolean("query_all_packages_permission_granted",false);
    }
    /**
     *拒绝列表权限
     */
    public void setRefuseSettingAllPackagesPermission(boolean flag){
        editor.putBoolean("refuse_setting_all_packages_permission",flag);
        editor.commit();
    }
    public boolean getRefuseSettingAllPackagesPermission(){
       return sp.getBoolean("refuse_setting_all_packages_permission",false);
    }
    /**
     *检查应用
     */
    public void setCheckApp(boolean flag){
        editor.putBoolean("check_app",flag);
        editor.commit();
    }
    public boolean getCheckApp(){
        // Defaults to true, so the getter reports true until false is saved.
        return sp.getBoolean("check_app",true);
    }
}
