/*
 * Declares the app's whole HTTP API as a Retrofit interface: each method binds one HTTP verb and
 * relative path, and Retrofit builds the implementation at runtime. Arguments reach the server in
 * four ways: a caller-built RequestBody, @Query or @QueryMap values in the URL, @Path values
 * substituted into the path, or @Part multipart file parts. Every method returns an RxJava
 * Observable, so a request is made only when that Observable is subscribed, and the response body
 * is parsed into the declared bean or model type. Paths fall under two prefixes, res/ and center/,
 * and several operations such as payment, order cancelling and profile reads exist under both.
 */
package com.zalmetro.hcx.network;

import com.zalmetro.hcx.bean.adviser.AdviserListBean;
import com.zalmetro.hcx.bean.anli.NewsDetailBean;
import com.zalmetro.hcx.bean.anli.SuccessCaseDetailBean;
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean;
import com.zalmetro.hcx.bean.country.CountryContrastBean;
import com.zalmetro.hcx.bean.country.CountryDetailBean;
import com.zalmetro.hcx.bean.country.CountryLawyerBean;
import com.zalmetro.hcx.bean.country.CountryListDataBean;
import com.zalmetro.hcx.bean.country.CountryProjectListBean;
import com.zalmetro.hcx.bean.country.CountryWebBean;
import com.zalmetro.hcx.bean.dictionaries.CountryTypeSearchBean;
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean;
import com.zalmetro.hcx.bean.home.HomeBannerDataBean;
import com.zalmetro.hcx.bean.home.HomeHostCountryBean;
import com.zalmetro.hcx.bean.home.HomelaywerListBean;
import com.zalmetro.hcx.bean.home.StartupPageBean;
import com.zalmetro.hcx.bean.login.GetRegisterCodeBean;
import com.zalmetro.hcx.bean.login.ImgCodeBean;
import com.zalmetro.hcx.bean.login.MsgCode;
import com.zalmetro.hcx.bean.login.OneLoginBean;
import com.zalmetro.hcx.bean.news.NewsListBean;
import com.zalmetro.hcx.bean.order.CenterTransferAccountInfoAppBean;
import com.zalmetro.hcx.bean.order.CreateFlowCostOrderAppBean;
import com.zalmetro.hcx.bean.order.CurrencyConverterBean;
import com.zalmetro.hcx.bean.order.OrderContractBean;
import com.zalmetro.hcx.bean.order.OrderListBean;
import com.zalmetro.hcx.bean.order.OrderNumBean;
import com.zalmetro.hcx.bean.order.OrderTaskCostCustomerAppBean;
import com.zalmetro.hcx.bean.order.PlaceOrderBean;
import com.zalmetro.hcx.bean.order.UpFileBean;
import com.zalmetro.hcx.bean.pay.AliPayBean;
import com.zalmetro.hcx.bean.pay.MeiYuanBean;
import com.zalmetro.hcx.bean.pay.PayStatusBean;
import com.zalmetro.hcx.bean.pay.WXPayBean;
import com.zalmetro.hcx.bean.prep.PrepListBean;
import com.zalmetro.hcx.bean.project.ProjectDetailBean;
import com.zalmetro.hcx.bean.project.ProjectMoneyBean;
import com.zalmetro.hcx.bean.project.ProjectMoneyDetailBean;
import com.zalmetro.hcx.bean.qa.MineCollectionQuestionsBean;
import com.zalmetro.hcx.bean.qa.QuestionAndAnswersListBean;
import com.zalmetro.hcx.bean.qa.QuestionCountryListBean;
import com.zalmetro.hcx.bean.qa.QuestionDetailBean;
import com.zalmetro.hcx.bean.user.AgreementBean;
import com.zalmetro.hcx.bean.user.IsCollectionBean;
import com.zalmetro.hcx.bean.user.MessagesDetailBean;
import com.zalmetro.hcx.bean.user.MineCaseHistoryBean;
import com.zalmetro.hcx.bean.user.MineHistoryListBean;
import com.zalmetro.hcx.bean.user.MineUserDataBean;
import com.zalmetro.hcx.bean.user.ResnoticesListBean;
import com.zalmetro.hcx.bean.user.UpImgBean;
import com.zalmetro.hcx.bean.user.UpImgsBean;
import com.zalmetro.hcx.model.APPVersionCodeModel;
import com.zalmetro.hcx.model.BasicInformationListModel;
import com.zalmetro.hcx.model.ContinentModel;
import com.zalmetro.hcx.model.CustomerUploadChargingModel;
import com.zalmetro.hcx.model.CustomerUploadMaterialDataModel;
import com.zalmetro.hcx.model.FilesListDetailModel;
import com.zalmetro.hcx.model.FormMenuListModel;
import com.zalmetro.hcx.model.OrderAgreementModel;
import com.zalmetro.hcx.model.OrderDetailBodyModel;
import com.zalmetro.hcx.model.OrderDetailModel;
import com.zalmetro.hcx.model.OrderListModel;
import com.zalmetro.hcx.model.OrderPayTypeModel;
import com.zalmetro.hcx.model.OrderProgressNumModel;
import com.zalmetro.hcx.model.OrderTaskListModel;
import com.zalmetro.hcx.model.PlaceOrderDetailModel;
import com.zalmetro.hcx.model.ProductCostListModel;
import com.zalmetro.hcx.model.ProductDetailModel;
import com.zalmetro.hcx.model.ProductListModel;
import com.zalmetro.hcx.model.ProductSellDetailModel;
import com.zalmetro.hcx.model.ProductServiceDetailModel;
import com.zalmetro.hcx.model.ProductTagListModel;
import com.zalmetro.hcx.model.SearchForAccompanyingPersonsModel;
import com.zalmetro.hcx.model.ServiceCostDetailModel;
import com.zalmetro.hcx.model.TaskDetailTableDataModel;
import com.zalmetro.hcx.model.TaskTableDetailModel;
import com.zalmetro.hcx.model.UpUserAvatarModel;
import com.zalmetro.hcx.model.UserDataModel;
import com.zalmetro.hcx.model.VerifcationCodeLoginModel;
import com.zalmetro.hcx.model.XinBiaoGeModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RetrofitService {
    // 获取图片验证码
    @GET("code")
    Observable<ImgCodeBean> getImgCode();

    /**
     * Splash image with no parameters; getHomeDialogImg reuses the same StartupPageBean shape but
     * reads another endpoint keyed by sysType.
     */
    @GET("res/focus/getStartPage")
    Observable<StartupPageBean> getStartupPageImg();

    /**
     * The RequestBody is serialized by the caller, so the field names the server expects are set
     * where it is built, not here.
     */
    @POST("center-auth/customer/user/app/sendMsg")
    Observable<GetRegisterCodeBean> getRegisterCode(@Body RequestBody mParams);

    // action 为登录接口的最后一段路径
    @POST("center-auth/customer/user/app/{action}")
    Observable<VerifcationCodeLoginModel> getVerificationCodeLogin(@Path("action")String action, @Body RequestBody mParams);

    /**
     * Fixed-path login; getVerificationCodeLogin called with action "login" produces this exact
     * URL, and both parse into VerifcationCodeLoginModel.
     */
    @POST("center-auth/customer/user/app/login")
    Observable<VerifcationCodeLoginModel> getPassWordLogin(@Body RequestBody mParams);

    /**
     * Returns its own OneLoginBean rather than the model shared by the other two login calls.
     */
    @POST("center-auth/customer/user/app/mobilePhonelogin")
    Observable<OneLoginBean> getOneClickLogin(@Body RequestBody mParams);

    /**
     * Posts to res/customer/addPassword; setUpDataPassWord and setNewPassWord post password
     * changes to separate center/ endpoints.
     */
    @POST("res/customer/addPassword")
    Observable<MsgCode> setPassWord(@Body RequestBody mParams);

    /**
     * DELETE with no parameters, so Retrofit sends no request body and nothing in this declaration
     * names the user.
     */
    @DELETE("center/customer/login/res/app/logout")
    Observable<MsgCode> getLogout();

    @POST("center/customer/login/res/app/customer/verifyThreeIdApp")
    Observable<MsgCode> getVerifyThreeIdApp(@Query("idCard") String idCard, @Query("name") String name);

    @POST("center/customer/login/res/app/customer/uploadOssAvatar")
    @Multipart
    Observable<UpUserAvatarModel> upUserAvatar(@Part MultipartBody.Part file);

    /**
     * Answers only with a status MsgCode, so updated profile data has to be read back with
     * getUserDataModel.
     */
    @POST("center/customer/login/res/app/updateCustomer")
    Observable<MsgCode> setUserData(@Body RequestBody mParams);

    /**
     * Profile read under the center/ prefix parsed as UserDataModel; getUserData reads a res/
     * endpoint by explicit userId into a different bean.
     */
    @GET("center/customer/login/res/app/getCustomerInfo")
    Observable<UserDataModel> getUserDataModel();

    /**
     * userId is written into the query exactly as the caller formats the String.
     */
    @GET("res/customer/getCustomer")
    Observable<MineUserDataBean> getUserData(@Query("userId")String userId);

    /**
     * duration is sent as a long query value; the declaration fixes no unit, so it is whatever the
     * caller measured.
     */
    @POST("res/updateServiceTime")
    Observable<MsgCode> getUserUsageTime(@Query("duration")long duration);

    /**
     * Country list grouped by continent, no parameters.
     */
    @GET("center/operation/res/app/country/getContinentCountry")
    Observable<ContinentModel> getContinentModel();

    /**
     * The configuration value returned depends only on the configKey the caller passes.
     */
    @GET("center/system/pc/res/configKey")
    Observable<APPVersionCodeModel> getAppVersionNumber(@Query("configKey")String configKey);

    /**
     * Posts to updatePassword under the center/ prefix with a caller-built body.
     */
    @POST("center/customer/login/res/app/updatePassword")
    Observable<MsgCode> setUpDataPassWord(@Body RequestBody mParams);

    /**
     * location is an int here while getAgreementData sends a String to a different endpoint;
     * Retrofit writes both as plain text, so 2 and "2" yield the same location=2 query.
     */
    @GET("center/operation/res/app/agreement/location")
    Observable<OrderAgreementModel> getOrderAgreementModel(@Query("location")int location);

    /**
     * A POST with neither body nor query parameters.
     */
    @POST("center/customer/login/res/app/customer/closeAnAccount")
    Observable<MsgCode> getCancellation();

    /**
     * Posts a caller-built log record; getLog instead sends its three fields as query parameters
     * to res/addLogs/log.
     */
    @POST("center/operation/res/app/centerPointLog/addLog")
    Observable<MsgCode> appAddLog(@Body RequestBody mParams);

    // MARK: 首页 - 精品国家
    @GET("res/county/getHotCountrys")
    Observable<HomeHostCountryBean> getHomeHostCountry();

    // MARK: 首页 - 点击量
    @POST("res/focus/updateClickNum")
    Observable<MsgCode> getNum(@Query("focusId")int focusId);

    // MARK: 首页 - 轮播图
    @GET("res/slideshow/getResSlideshow")
    Observable<HomeBannerDataBean> getHomeBannerData(@Query("attr5")String dataId);

    // MARK: 首页 - 首页弹框
    @GET("res/focus/getFocusBySysType")
    Observable<StartupPageBean> getHomeDialogImg(@Query("sysType")int sysType);

    /**
     * Posts to forgetPasswordOne with a caller-built body; only a status MsgCode comes back.
     */
    @POST("center/operation/res/app/forgetPasswordOne")
    Observable<MsgCode> setNewPassWord(@Body RequestBody mParams);

    /**
     * Looks up collection state for one businessId and typeId pair; setPutCollect and
     * setCancelCollection return the same IsCollectionBean shape.
     */
    @GET("res/collect/whetherCollect")
    Observable<IsCollectionBean> getWhetherCollect(@Query("businessId")String businessId, @Query("typeId") String typeId);

    @POST("res/collect/putCollect")
    Observable<IsCollectionBean> setPutCollect(@Body RequestBody mParams);

    @POST("res/collect/offCollect")
    Observable<IsCollectionBean> setCancelCollection(@Body RequestBody mParams);

    /**
     * myCollectList is declared three times with different response types; the converter parses
     * into whichever type the chosen method declares, so the caller must pick the method matching
     * the collection kind its body asks for, or the bean's fields will not line up with the
     * response.
     */
    @POST("res/collect/myCollectList")
    Observable<NewsListBean> getMineCollectionList(@Body RequestBody mParams);

    /**
     * Project variant of myCollectList, parsed as CountryProjectListBean, the same type
     * getCountryProjectData returns.
     */
    @POST("res/collect/myCollectList")
    Observable<CountryProjectListBean> getMineProjectList(@Body RequestBody mParams);

    /**
     * Question variant of myCollectList, parsed as MineCollectionQuestionsBean.
     */
    @POST("res/collect/myCollectList")
    Observable<MineCollectionQuestionsBean> getMineQuestionsList(@Body RequestBody mParams);

    /**
     * Places an order on the res/ path; getPlaceOrderDetailModel creates orders on the center/
     * payOrder path instead.
     */
    @POST("res/order/placeAnOrder")
    Observable<PlaceOrderBean> getPlaceOrder(@Body RequestBody mParams);

    /**
     * The file travels in the multipart body while typeDetailId is appended to the URL query, so
     * one request carries both.
     */
    @POST("center/customer/login/res/app/customerUploadMaterial")
    @Multipart
    Observable<MsgCode> customerUploadMaterial(@Part MultipartBody.Part file,@Query("typeDetailId") int typeDetailId);

    /**
     * Sends a caller-built body to overUploadMaterial; like removeUploadFile and upDateFileRemake
     * it answers only with a status MsgCode.
     */
    @POST("center/customer/login/res/app/overUploadMaterial")
    Observable<MsgCode> overUploadMaterial(@Body RequestBody mParams);

    /**
     * The file id is an int query value on a POST with no body.
     */
    @POST("center/customer/login/res/app/removeUploadFile")
    Observable<MsgCode> removeUploadFile(@Query("id")int id);

    @POST("center/customer/login/res/app/updateMaterialDesc")
    Observable<MsgCode> upDateFileRemake(@Body RequestBody mParams);

    /**
     * Lists the files of one materialTypeId, parsed as FilesListDetailModel.
     */
    @GET("center/customer/login/res/app/getMaterialTypeDetail")
    Observable<FilesListDetailModel> getMaterialTypeDetail(@Query("materialTypeId")int materialTypeId);

    @POST("res/order/removeMaterial")
    Observable<MsgCode> getRemoveImg(@Body RequestBody mParams);

    @POST("res/order/materialUpload")
    Observable<MsgCode> getUpDataImg(@Body RequestBody mParams);

    /**
     * GET that carries an int orderFlowId and a String materialFlowStatus, both as query values.
     */
    @GET("res/order/updateMaterialFlowStatus")
    Observable<MsgCode> getFlowStatus(@Query("orderFlowId")int orderFlowId, @Query("materialFlowStatus") String materialFlowStatus);

    /**
     * Both history methods call historyList; the type query selects the kind of history, and the
     * method chosen fixes the bean the response is parsed into.
     */
    @GET("res/history/historyList")
    Observable<MineCaseHistoryBean> getMineCaseHistoryList(@Query("type")String type);

    @GET("res/history/historyList")
    Observable<MineHistoryListBean> getMineHistoryList(@Query("type")String type);

    /**
     * dictRemark and amount go out as Strings, so decimal formatting is up to the caller;
     * getRealTimeCurrencyRate sends the same pair to payRateRMB.
     */
    @GET("res/currencyRate/rateRMBCalculator")
    Observable<CurrencyConverterBean> getCurrencyRate(@Query("dictRemark")String dictRemark,@Query("amount")String amount);

    @GET("res/currencyRate/payRateRMB")
    Observable<CurrencyConverterBean> getRealTimeCurrencyRate(@Query("dictRemark")String dictRemark,@Query("amount")String amount);

    /**
     * Currency lookup by name, parsed as MeiYuanBean.
     */
    @GET("res/currency/getCurrency")
    Observable<MeiYuanBean> getMeiYuan(@Query("name")String name);

    /**
     * Body-based list on res/; the overload taking a Map issues a GET to center/
     * payOrder/myPayOrderList, and Java picks between them by argument type.
     */
    @POST("res/order/getResAllOrder")
    Observable<OrderListBean> getOrderListData(@Body RequestBody mParams);

    /**
     * Posts a caller-built body to the e-sign endpoint and parses the result as OrderContractBean.
     */
    @POST("res/esign/getFileSignUrl")
    Observable<OrderContractBean> getOrderDetailContract(@Body RequestBody mParams);

    /**
     * Creates an order on the center/ payOrder path, parsed as PlaceOrderDetailModel.
     */
    @POST("center/customer/login/res/app/payOrder/createOrder")
    Observable<PlaceOrderDetailModel>getPlaceOrderDetailModel(@Body RequestBody mParams);

    /**
     * Creates a flow-cost order; the FlowCost payment endpoints below (geTaskALiPayData,
     * getTaskWxPayData, getTaskAliPayType, getTaskWxPayType) sit on matching paths.
     */
    @POST("center/customer/login/res/app/payOrderFlowCost/createFlowCostOrderApp")
    Observable<CreateFlowCostOrderAppBean> createFlowCostOrderAppData(@Body RequestBody mParams);

    /**
     * res/ Alipay status keyed by paySerialNumber; the center/ status calls getAliPayType and
     * getTaskAliPayType key by orderNum instead.
     */
    @GET("resAliPay/aliPayExample")
    Observable<PayStatusBean> getALiPayType(@Query("paySerialNumber")String paySerialNumber);

    /**
     * The Java parameter is orderNumber, but the wire name comes from the annotation, so the query
     * is sent as orderNum.
     */
    @POST("resAliPay/aliApppay")
    Observable<AliPayBean> getAliPay(@Query("orderNum")String orderNumber);

    /**
     * Same aliApppay action as getAliPay but under the center/customer/login prefix.
     */
    @POST("center/customer/login/res/app/resAliPay/aliApppay")
    Observable<AliPayBean> getALiPayData(@Query("orderNum")String orderNumber);

    /**
     * FlowCost counterpart of getALiPayData, keyed by the same orderNum query.
     */
    @POST("center/customer/login/res/app/resAliPay/aliAppPayFlowCost")
    Observable<AliPayBean> geTaskALiPayData(@Query("orderNum")String orderNumber);

    /**
     * WeChat payment parameters for a center/ order; getTaskWxPayData is its FlowCost counterpart.
     */
    @POST("center/customer/login/res/app/resWxPay/appWxPay")
    Observable<WXPayBean> getWxPayData(@Query("orderNum")String orderNumber);

    @POST("center/customer/login/res/app/resWxPay/appWxPayFlowCost")
    Observable<WXPayBean> getTaskWxPayData(@Query("orderNum")String orderNumber);

    /**
     * res/ WeChat call keyed by paySerialNumber, paired with getPayType, which reads that
     * payment's status.
     */
    @POST("resPay/appWxPay")
    Observable<WXPayBean> getWxPay(@Query("paySerialNumber")String paySerialNumber);

    @GET("resPay/wxPayExample")
    Observable<PayStatusBean> getPayType(@Query("paySerialNumber")String paySerialNumber);

    /**
     * Sends adviserNo and orderNumber as two query strings on a POST with no body.
     */
    @POST("res/order/adviser/selectAdviser")
    Observable<MsgCode> getOrderSelectAdviser(@Query("adviserNo")String adviserNo, @Query("orderNumber") String orderNumber);

    /**
     * Mixes a String orderNo with an int writerTaskId in the query.
     */
    @GET("center/customer/login/res/app/getOrderTaskCostCustomerApp")
    Observable<OrderTaskCostCustomerAppBean> getOrderTaskCostCustomerAppData(@Query("orderNo")String orderNo, @Query("writerTaskId") int writerTaskId);

    /**
     * GET by int costId; an overload with the same name uploads a file instead.
     */
    @GET("center/customer/login/res/app/getCenterTransferAccountInfoApp")
    Observable<CenterTransferAccountInfoAppBean> getCenterTransferAccountInfoAppData(@Query("costId")int costId);

    /**
     * Same Java name as the costId GET; passing a Part and a String selects this multipart upload,
     * passing an int selects the GET.
     */
    @POST("center/customer/login/res/app/uploadFileFtpOrderApp")
    @Multipart
    Observable<UpFileBean> getCenterTransferAccountInfoAppData(@Part MultipartBody.Part file,@Query("orderNo") String orderNo);

    /**
     * Posts a caller-built voucher body; only a status MsgCode comes back.
     */
    @POST("center/customer/login/res/app/uploadVoucherApp")
    Observable<MsgCode> uploadVoucherAppData(@Body RequestBody mParams);

    /**
     * Single-file upload parsed as UpImgBean; upFiles sends several files at once.
     */
    @POST("res/file/upload")
    @Multipart
    Observable<UpImgBean> upFile(@Part MultipartBody.Part file);

    /**
     * Each list element becomes its own part, so all files go in one request and come back as one
     * UpImgsBean.
     */
    @POST("res/file/uploads")
    @Multipart
    Observable<UpImgsBean> upFiles(@Part List<MultipartBody.Part> file);

    /**
     * Notice detail by String noticeId; the list comes from getResnoticesList with a body.
     */
    @GET("res/notice/getResnoticesDetails")
    Observable<MessagesDetailBean> getResnoticesDetail(@Query("noticeId") String noticeId);

    @POST("res/notice/getResnoticesList")
    Observable<ResnoticesListBean> getResnoticesList(@Body RequestBody mParams);

    /**
     * Country comparison data, no parameters.
     */
    @GET("res/country/getResCountryCompareIntros")
    Observable<CountryContrastBean> getCountryContrast();

    /**
     * Full country list, no parameters.
     */
    @GET("res/county/getCountrys")
    Observable<CountryListDataBean> getCountryListData();

    /**
     * Country detail keyed by the id query.
     */
    @GET("res/county/getCountryIntros")
    Observable<CountryDetailBean> getCountryDetailData(@Query("id")String id);

    /**
     * Same path and query name as getLaywersForCountry, so the two methods send identical
     * requests.
     */
    @GET("res/county/getLaywersForCountry")
    Observable<CountryLawyerBean> getCountryLawyerData(@Query("countyId")String countyId);

    /**
     * countryId goes in the query of a POST with no body.
     */
    @POST("res/country/giveLike")
    Observable<MsgCode> setCountryLike(@Query("countryId")String countryId);

    /**
     * Takes a schoolId and parses the response as CountryWebBean.
     */
    @GET("res/school/getAppLxSchoolIntrosBySchoolId")
    Observable<CountryWebBean> getCountryWeb(@Query("schoolId")String schoolId);

    // MARK: 列表 - 留学动态
    @POST("res/flash/getFlashList")
    Observable<NewsListBean> getNewsData(@Body RequestBody mParams);

    // MARK: 列表 - 成功案例
    @POST("res/case/getResCaseList")
    Observable<SuccessCaseListBean> getSuccessCaseData(@Body RequestBody mParams);

    /**
     * Case detail by caseId; the list comes from getSuccessCaseData.
     */
    @GET("res/case/getResCaseDetail")
    Observable<SuccessCaseDetailBean> getSuccessDetailData(@Query("caseId")String caseId);

    // MARK: 列表 - 问答
    @GET("res/country/getQuestionCountryList")
    Observable<QuestionCountryListBean> getQuestionCountry();

    /**
     * Body-based question list; getQuestionDetail then fetches one entry by its int id.
     */
    @POST("res/questions/getQuestionAnswers")
    Observable<QuestionAndAnswersListBean> getQuestionList(@Body RequestBody mParams);

    /**
     * questionAnswersId is an int query value.
     */
    @GET("res/questions/getQuestionAnswersById")
    Observable<QuestionDetailBean> getQuestionDetail(@Query("questionAnswersId")int questionAnswersId);

    // MARK: 列表 - 三方会计师事务所
    @POST("res/project/getAdvisersList")
    Observable<AdviserListBean> getAdviserListData(@Body RequestBody mParams);

    // MARK: 列表 - 项目
    @POST("res/project/getProjectList")
    Observable<CountryProjectListBean> getCountryProjectData(@Body RequestBody mParams);

    // MARK: 列表 - 律所律师
    @POST("res/county/getLaywerList")
    Observable<HomelaywerListBean> getLawyerData(@Body RequestBody mParams);

    // MARK: 详情 - 意见反馈
    @POST("res/opinion/addOpinion")
    Observable<MsgCode> getAddOpinion(@Body RequestBody mParams);

    // MARK: 详情 - 服务协议
    @GET("res/agreement/getAgreement")
    Observable<AgreementBean> getAgreementData(@Query("location")String location);

    /**
     * thirdAmountCount gives the totals; getProjectMoneyDetail posts to thirdAmountInfo for the
     * breakdown.
     */
    @POST("res/projectDetail/thirdAmountCount")
    Observable<ProjectMoneyBean> getProjectMoney(@Body RequestBody mParams);

    // MARK: 详情 - 项目基金数据
    @POST("res/projectDetail/thirdAmountInfo")
    Observable<ProjectMoneyDetailBean> getProjectMoneyDetail(@Body RequestBody mParams);

    // MARK: 首页 - 留学动态
    @GET("res/flash/getResFlashDetail")
    Observable<NewsDetailBean> getNewsDetailData(@Query("flashId")String mId);

    /**
     * Identical request to getCountryLawyerData.
     */
    @GET("res/county/getLaywersForCountry")
    Observable<CountryLawyerBean> getLaywersForCountry(@Query("countyId")String countyId);

    /**
     * The Java parameter is mId, but it is sent as the flashId query.
     */
    @POST("res/flash/giveLike")
    Observable<MsgCode> setNewsLike(@Query("flashId")String mId);

    // 扫码登录，请求路径由二维码内容决定
    @GET("{dynamicPath}")
    Observable<MsgCode> getScanTheCodeLogin(@Path("dynamicPath") String dynamicPath);

    // MARK: 项目 - 项目详情
    @GET("res/project/getProjectDetail")
    Observable<ProjectDetailBean> getProjectDetailData(@Query("subProjectId") String subProjectId);

    /**
     * res/ cancel with a caller-built body; cancelOrder targets the center/ payOrder path with an
     * orderNo query.
     */
    @POST("res/order/cancelOrder")
    Observable<MsgCode> getCancelOrder(@Body RequestBody mParams);

    // MARK: 统计 - 应用启动次数
    @GET("res/cuser/addAwakenNum")
    Observable<MsgCode> getNumberOfStarts();

    /**
     * All three refund fields travel as GET query values; there is no body.
     */
    @GET("res/order/applyRefund")
    Observable<MsgCode> getApplyRefund(@Query("orderNumber")String orderNumber, @Query("refundType") String refundType,@Query("refundCause") String refundCause );

    /**
     * Only orderNumber is sent.
     */
    @GET("res/order/cancelRefund")
    Observable<MsgCode> getCancelApply(@Query("orderNumber")String orderNumber);

    /**
     * A long countryId in the query of a POST with no body.
     */
    @POST("res/prep/list")
    Observable<PrepListBean> getPrepList(@Query("countryId")long countryId);

    /**
     * Sends dictType as a query value; getDictionariesDataModel puts it in the path, and both
     * parse DictionariesBean.
     */
    @GET("res/dictData/getDictDataByType")
    Observable<DictionariesBean> getDictionariesData(@Query("dictType")String dictType);

    /**
     * The argument replaces {category} and is URL-encoded by default, so "a/b" becomes a%2Fb and
     * stays one path segment.
     */
    @GET("center/system/pc/res/type/{category}")
    Observable<DictionariesBean> getDictionariesDataModel(@Path("category")String dictType);

    /**
     * conditionName is sent as a query value.
     */
    @GET("res/project/getProjectConditionByName")
    Observable<CountryTypeSearchBean> getProjectConditionByName(@Query("conditionName") String conditionName);

    /**
     * Sends attr1, businessType and businessId as three query strings.
     */
    @POST("res/addLogs/log")
    Observable<MsgCode> getLog(@Query("attr1") String attr1, @Query("businessType") String businessType,@Query("businessId")String businessId);

    /**
     * Posts a caller-built adviser message body.
     */
    @POST("res/adviserMsg/addAdviserMsg")
    Observable<MsgCode> getAddAdviserMsg(@Body RequestBody mParams);

    /**
     * Applicant info for one orderNo, parsed as BasicInformationListModel.
     */
    @GET("center/customer/login/res/app/getOrderCustomerInfoByOrderNo")
    Observable<BasicInformationListModel> getOrderCustomerInfoByOrderNo(@Query("orderNo")String orderNo);

    /**
     * Adds an order applicant from a caller-built body.
     */
    @POST("res/order/applicant/add")
    Observable<MsgCode> getOrderDetailAdd(@Body RequestBody mParams);

    // MARK: 列表 - 客户获支付宝支付参数
    @GET("center/customer/login/res/app/resAliPay/aliPayExample")
    Observable<OrderPayTypeModel> getAliPayType(@Query("orderNum")String orderNum);

    /**
     * FlowCost variant of getAliPayType; it and the two WeChat status calls all parse
     * OrderPayTypeModel.
     */
    @GET("center/customer/login/res/app/resAliPay/aliPayExampleAppFlowCost")
    Observable<OrderPayTypeModel> getTaskAliPayType(@Query("orderNum")String orderNum);

    // MARK: 列表 - 客户获微信支付参数
    @GET("center/customer/login/res/app/resWxPay/wxPayExample")
    Observable<OrderPayTypeModel> getWxPayType(@Query("orderNum")String orderNum);

    // MARK: 列表 - 客户获微信支付参数
    @GET("center/customer/login/res/app/resWxPay/wxPayExampleAppFlowCost")
    Observable<OrderPayTypeModel> getTaskWxPayType(@Query("orderNum")String orderNum);

    /**
     * Cancels on the center/ payOrder path with orderNo in the query and no body.
     */
    @POST("center/customer/login/res/app/payOrder/cancelOrder")
    Observable<MsgCode> cancelOrder(@Query("orderNo")String orderNo);

    // MARK: 列表 - 获取订单申请人数
    @GET("center/customer/login/res/app/getOrderApplicantCountByOrderNoApp")
    Observable<OrderPayTypeModel> getOrderApplicantCountByOrderNoApp(@Query("orderNo")String orderNo);

    // MARK: 列表 - 获取订单详情
    @GET("center/customer/login/res/app/getOrderDetailByOrderNoApp")
    Observable<OrderDetailBodyModel> getOrderDetailByOrderNoApp(@Query("orderNo")String orderNo);

    /**
     * Progress for one orderNo, parsed as OrderProgressNumModel.
     */
    @GET("center/customer/login/res/app/getOrderProgressByOrderNoApp")
    Observable<OrderProgressNumModel> getOrderProgressByOrderNoApp(@Query("orderNo")String orderNo);

    /**
     * Task list for one orderNo; its task entries pair with the writerTaskId-keyed calls below.
     */
    @GET("center/customer/login/res/app/getOrderTaskListApp")
    Observable<OrderTaskListModel>  getOrderTaskListApp(@Query("orderNo")String orderNo);

    // MARK: 首页 - 获取数据库产品服务项
    @GET("center/operation/res/app/tag/productTagList")
    Observable<ProductTagListModel> getProductTagListModel();

    // MARK: 首页 - 获取产品列表参数
    @GET("center/operation/res/app/product/getAppCenterProductList")
    Observable<ProductListModel> getProductList(@QueryMap Map<String, Object> mParams);

    // MARK: 首页 - 获取选择此服务需要填写的信息参数
    @GET("center/operation/res/app/product/getResChargingObjectList")
    Observable<SearchForAccompanyingPersonsModel> getSearchForAccompanyingPersonsModel(@Query("sellId")int sellId);

    /**
     * Cost list posted as a body, unlike getServiceCost, which is a GET by sellId.
     */
    @POST("center/operation/res/app/product/getResProductSellCostBySellId")
    Observable<ProductCostListModel> getProductCostListModel(@Body RequestBody mParams);

    /**
     * sellId is a String here but an int in getSearchForAccompanyingPersonsModel and
     * getProductSellDetailModel; both are written the same way into the query.
     */
    @GET("center/operation/res/app/product/getResProductSellCostServe")
    Observable<ServiceCostDetailModel> getServiceCost(@Query("sellId")String sellId);

    // MARK: 首页 - 获取产品详情参数
    @GET("center/operation/res/app/operation/product/getResProductDetail?type=1")
    Observable<ProductDetailModel> getProductDetailModel(@Query("productId")int productId);

    // MARK: 首页 - 获取商品服务详情
    @GET("center/operation/res/app/operation/product/getResProductSellSketchAndCostDetail")
    Observable<ProductServiceDetailModel> getProductServiceDetail(@Query("productId")String productId);

    // MARK: 首页 - 获取商品售卖详情
    @GET("center/operation/res/app/getProductSellDetails")
    Observable<ProductSellDetailModel> getProductSellDetailModel(@Query("sellId")int sellId);

    // MARK: 我的 - 获取订单数量
    @GET("center/customer/login/res/app/payOrder/getMyPayOrderCount")
    Observable<OrderNumBean> getOrderNum();

    // MARK: 我的 - 获取订单列表
    @GET("center/customer/login/res/app/payOrder/myPayOrderList")
    Observable<OrderListModel> getOrderListData(@QueryMap Map<String, Object> mParams);

    // MARK: 我的 - 获取订单详情
    @GET("center/customer/login/res/app/payOrder/getMyCenterPayOrderDetails")
    Observable<OrderDetailModel> getOrderDetail(@Query("orderNo")String orderNo, @Query("type")int type);

    // MARK: 我的 - 获取产品服务费用明细列表
    @GET("center/customer/login/res/app/getCenterOrderCostListApp")
    Observable<ServiceCostDetailModel> getOrderServiceCost(@QueryMap Map<String, Object> mParams);

    /**
     * Table data for one task, keyed by an int writerTaskId.
     */
    @GET("center/customer/login/res/app/getTaskDetailTableDataApp")
    Observable<TaskDetailTableDataModel> getTaskDetailTableDataApp(@Query("writerTaskId")int writerTaskId);

    /**
     * One detail table inside a task, identified by two int queries.
     */
    @GET("center/customer/login/res/getDetailTabData")
    Observable<TaskTableDetailModel> getDetailTabData(@Query("writerTaskId") int writerTaskId,@Query("detailTableId") int detailTableId);

    /**
     * Saves table data from a caller-built body; saveDetailTabDataCommonPc posts the same kind of
     * body to a separate endpoint.
     */
    @POST("center/customer/login/res/app/saveDetailTabDataApp")
    Observable<MsgCode> saveDetailTabDataApp(@Body RequestBody mParams);

    /**
     * Same RequestBody parameter as saveDetailTabDataApp, but a separate endpoint.
     */
    @POST("center//customer/login/res/saveDetailTabDataCommonPc")
    Observable<MsgCode> saveDetailTabDataCommonPc(@Body RequestBody mParams);

    /**
     * writerTaskId is a String here and an int in the other task calls; the query text is the same
     * either way.
     */
    @POST("center/customer/login/res/app/accomplishDetailTabDataApp")
    Observable<MsgCode> getAccomplishDetailTabDataApp(@Query("writerTaskId")String writerTaskId);

    /**
     * Two String ids plus an int type select the form menu list.
     */
    @GET("center/customer/login/res/getDetailFormMenuList")
    Observable<FormMenuListModel> getDetailFormMenuList(@Query("detailFormId")String detailFormId, @Query("writerTaskId") String writerTaskId, @Query("type") int type);

    /**
     * Keyed by detailFormMenuId and writerTaskId, parsed into XinBiaoGeModel.
     */
    @GET("center//customer/login/res/getDetailFormDetailData")
    Observable<XinBiaoGeModel> getDetailFormDetailData(@Query("detailFormMenuId")String detailFormMenuId, @Query("writerTaskId") String writerTaskId);

    /**
     * Charging objects for one task, parsed as CustomerUploadChargingModel.
     */
    @GET("center/customer/login/res/app/getCustomerUploadChargingObject")
    Observable<CustomerUploadChargingModel> getCustomerUploadChargingObject(@Query("writerTaskId")int writerTaskId);

    /**
     * Upload material for one task, narrowed by chargingObjectId; both ids are int queries.
     */
    @GET("center/customer/login/res/app/getCustomerUploadMaterialData")
    Observable<CustomerUploadMaterialDataModel> getCustomerUploadMaterialData(@Query("writerTaskId")int writerTaskId, @Query("chargingObjectId") int chargingObjectId);

}
