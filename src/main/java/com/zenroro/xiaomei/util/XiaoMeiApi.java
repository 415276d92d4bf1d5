/*
 * Holds the server addresses the app calls, as public static final strings read by name. One group
 * is built by appending a path to public_url, which uses https. Most of the rest are written out
 * in full, largely over plain http on the same host, with a few https literals for the SMS code,
 * withdrawal, bank card and password calls and two values on other hosts. Every value is a
 * compile-time constant, so classes reading a field keep the joined string in their own code and
 * must be rebuilt when a value here changes.
 */
package com.zenroro.xiaomei.util;

public class XiaoMeiApi {
	/**
	 * Joins controller and action with a dot instead of a slash, and uses http, so it is sent
	 * exactly in that form rather than as a path under public_url.
	 */
	public static final String INIT = "http://api.recruit-app.example/company.companyDetail";
	/**
	 * Ends with a slash, so each path appended to it starts without one; dropping this slash or
	 * adding a leading one to a path would break or double the separator. Only constants written
	 * as public_url plus a path follow a change here; the full literals elsewhere keep their own
	 * scheme and host.
	 */
	public static final String public_url = "https://api.recruit-app.example/";
	/**
	 * A full http literal on the main host rather than a path on public_url, so it stays on plain
	 * http while the base is https.
	 */
	public static final String LABELLIST = "http://api.recruit-app.example/User/getCircleList";// 获取标签列表
	/**
	 * The V2 suffix is part of the server path itself, so the request reaches that version of the
	 * register action.
	 */
	public static final String REGISTER = public_url + "User/registerV2"; // 注册

	public static final String GETUSERMESSAGE = public_url + "User/getUserMessage";// 获取消息列表
	// 获取验证码
	public static final String GETCHECKCODE = "https://api.recruit-app.example/Sendmessage/sms";// 获取验证码

	public static final String GETCITYLIST = public_url + "User/getCityList";// 获取城市列表
	/**
	 * Split across two lines, yet still one constant string: the base followed by
	 * User/getCityDistrictList.
	 */
	public static final String GETCITYDISTRICTLIST = public_url
			+ "User/getCityDistrictList";// 获取城市区域列表
	/**
	 * Differs from GETCITYDISTRICTLIST only by the extra M in the action name; the two address
	 * separate server actions.
	 */
	public static final String GETMCITYDISTRICTLIST = public_url
			+ "User/getMCityDistrictList";// 获取城市区域列表
	public static final String LOGIN = public_url + "User/loginV3";// 登录

	/**
	 * Under the System controller rather than User, as GETUSERDID below is; both are built from
	 * the https base.
	 */
	public static final String GETDID = public_url + "System/getDIDV2";

	public static final String GETRESUMELIST = public_url + "User/getResumeList";// 获取简历列表

	public static final String CREATERESUME = public_url + "User/createResume";// 创建简历

	/**
	 * Points at a separate host over http, so neither public_url nor the main host affects it.
	 */
	public static final String GETAPPS = "http://ap.promo-apps.example/index.php/welcome/api";// 获取产品推广应用列表

	/**
	 * Built from the https base under User, while GETCHECKCODE, which requests the code, uses the
	 * Sendmessage controller.
	 */
	public static final String CHECKCODE = public_url + "User/regCheckSMSCode";// 检验验证码

	public static final String GETRESUMEINFO = public_url + "User/getResumeInfo";// 获取简历详细信息

	public static final String UPDATERESUME = public_url + "User/updateResume";// 编辑个人简历

	public static final String GETRESUMECHARACTERRESOURCE = public_url
			+ "User/getResumeCharacterResource";// 个人简历特点评估

	public static final String GETUSERDID = public_url + "System/getUserDID";// 获取用户DID

	public static final String DELRESUME = public_url + "User/delResume";// 删除对应简历

	/**
	 * GETUSERINDEXV2 further down addresses version 2 of this action as a full http literal; this
	 * one stays on the https base.
	 */
	public static final String GETUSERINDEX = public_url + "User/getUserIndex";// 获取求职首页数据

	/**
	 * The path targets version 3 of getJobList even though the constant name carries no version.
	 */
	public static final String GETJOBLIST = public_url + "User/getJobListV3";// 获取职位列表

	public static final String GETSELECTPOSITIONLIST = public_url
			+ "User/getSelectPositionList";// 获取可选职位列表

	public static final String APPLYRESUME = public_url + "User/applyResumeV2";// 申请简历

	/**
	 * A separate unversioned action, whereas APPLYRESUME just above points at version 2.
	 */
	public static final String BATCHAPPLYRESUME = public_url
			+ "User/batchApplyResume";// 批量申请简历

	public static final String GETJOBINFO = public_url + "User/getJobInfo";// 获取对应职位详细信息

	public static final String GETCITYRECOMMENDPOSITION = public_url
			+ "User/GetCityRecommendPositionV2";// 获取对应城市可申请职位列表

	public static final String CHECKADMIN = public_url + "User/checkAdmin";// 判断管理员权限

	public static final String GETSERCHKEYWORD = public_url
			+ "User/getSerchKeyword";// 获取搜索关键字
	public static final String GETUSERPOPULARITYLIST = public_url
			+ "User/getUserPopularityList";// 获取主页的人气列表

	public static final String GETPOPULARITYLIST = public_url
			+ "User/getPopularityList";// 获取人气列表(应征职位详情页中头像)

	public static final String SETPOPULARITY = public_url
			+ "User/setPopularity";// 设置人气（主页人气）
	public static final String CHECKVERSION = public_url + "User/checkUpdate";// 检查版本更新

	public static final String UPDATEBAIDUPUSHINFO = public_url
			+ "User/updateBaiduPushInfo";// 更新百度云推送Id

	public static final String UPDATEPUSHINFO = public_url
			+ "User/updatePushInfo";// 更新百度推送Id和channelId

	public static final String GETTOPICLISTV3 = public_url
			+ "User/getTopicListV3";// 获取主页话题列表

	/**
	 * A full http literal on the main host, bypassing public_url like LABELLIST.
	 */
	public static final String GETAPPSAPP = "http://api.recruit-app.example/User/getRecommendedAppsDX";// 获取推荐app应用
	public static final String UPDATEMAP = public_url + "User/updateMap";// 更新地图定位参数
	public static final String UPDATEERROR = public_url + "User/updateError";// 上传错误信息

	/**
	 * The work-experience endpoints here are built from the https base, while the
	 * education-experience endpoints further down are full http literals.
	 */
	public static final String GETWORKEXPERIENCEINFOLIST = public_url
			+ "User/getWorkExperienceInfoList";// 工作经验列表
	public static final String DELWORKEXPERIENCE = public_url
			+ "User/delWorkExperience"; // 删除工作经验
	public static final String UPDATEWORKEXPERIENCE = public_url
			+ "User/updateWorkExperience"; // 修改工作经验
	public static final String ADDRESUMEPHOTO = public_url
			+ "User/addResumePhoto"; // 添加简历照片
	public static final String GETUSERBACKGROUNDLIST = public_url
			+ "User/getUserBackgroundList";// 获取用户背景

	/**
	 * From here the company-side endpoints are full http literals under the company controller;
	 * GETPOSITIONLIST and ADDCOMPANYMERCHANT spell it Company, and each path is sent with the case
	 * exactly as written.
	 */
	public static final String GETJOBRESOURCE = "http://api.recruit-app.example/company/getJobResource";// 获取职位资源

	public static final String GETCOMPANYINFOLIST = "http://api.recruit-app.example/company/getCompanyInfo";// 获取企业资质

	/**
	 * The same string as GETHISTORYPOSITION further down; the two are independent constants, so
	 * changing this address means changing both.
	 */
	public static final String GETALLPOSITION = "http://api.recruit-app.example/company/getJobList";// 查询所有发布的职位

	public static final String GETPOSITIONLIST = "http://api.recruit-app.example/Company/getPositionList";// 获取发布的职位列表

	public static final String ADDJOB = "http://api.recruit-app.example/company/addJob";// 发布职位
	/**
	 * Like INIT, separates controller and action with a dot instead of a slash.
	 */
	public static final String GETPUBLICPOSITION = "http://api.recruit-app.example/company.getJobPublish";// 获取发布职位信息

	/**
	 * Goes over plain http, while the withdrawal and bank card endpoints below use https.
	 */
	public static final String RECHARGE = "http://api.recruit-app.example/company/recharge";// 商家充值

	public static final String MODCOMPANYDETAIL = "http://api.recruit-app.example/company/modCompanyDetail";// 修改企业资料
	public static final String ADDCOMPANYMERCHANT = "http://api.recruit-app.example/Company/addCompanyMerchant";// 添加企业门店

	public static final String GETINDUSTRY = "http://api.recruit-app.example/company/getIndustry";// 获取公司类型
	public static final String GETSCALE = "http://api.recruit-app.example/company/getScale";// 获取公司规模

	public static final String UPLOADCOMPANYLOGO = "http://api.recruit-app.example/company/uploadCompanyLogo";// 上传企业logo
	public static final String DELCOMPANYMERCHANT = "http://api.recruit-app.example/company/delCompanyMerchant";// 删除企业门店
	public static final String GETCOMPANYMERCHANTINFO = "http://api.recruit-app.example/company/getCompanyMerchantInfo";// 获取企业门店信息

	public static final String GETCOMPANYPHOTO = "http://api.recruit-app.example/company/getCompanyPhoto";// 获取商家图片
	public static final String DELCOMPANYPHOTO = "http://api.recruit-app.example/company/delCompanyPhoto";// 删除商家图片

	public static final String UPLOADCOMPANYPHOTO = "http://api.recruit-app.example/company/uploadCompanyPhoto";// 上传商家图片

	public static final String MODCOMPANYMERCHANT = "http://api.recruit-app.example/company/modCompanyMerchant";// 修改企业门店信息

	public static final String GETCARDLIST = "http://api.recruit-app.example/company/getCardList";// 查询充值的卡号和密码

	public static final String GETCONDITION = "http://api.recruit-app.example/company/getCondition";// 商家底部显示数据信息

	public static final String ADDCONTACT = "http://api.recruit-app.example/company/addContact";// 添加联系人

	public static final String GETCONTACTLIST = "http://api.recruit-app.example/company/getContactList";// 获取联系人

	public static final String DELCONTACT = "http://api.recruit-app.example/company/delContact";// 删除联系人

	public static final String MODCONTACT = "http://api.recruit-app.example/company/modContact"; // 修改联系人

	/**
	 * GETUSERWALLETV2 below addresses a separate, versioned wallet action; both remain available
	 * to callers.
	 */
	public static final String GETMYWALLET = "http://api.recruit-app.example/User/getMyWallet"; // 获取我的钱包

	/**
	 * One of the few full literals using https, matching the scheme of public_url without being
	 * built from it.
	 */
	public static final String TAKEMYMONEYTOMOBILE = "https://api.recruit-app.example/User/takeMyMoneyToMobile"; // 提现到手机账户

	public static final String GETINVITATIONUSERLIST = "http://api.recruit-app.example/User/getInvitationUserList"; // 获取邀请列表

	public static final String GETMYINVITATIONINFO = "http://api.recruit-app.example/User/getMyInvitationInfoV2"; // 获取我的邀请信息

	public static final String ACTIVECARD = "http://api.recruit-app.example/User/checkInvitationCode"; // 邀请信息填写激活

	public static final String GETFASTINTERVIEWLIST = "http://api.recruit-app.example/User/getFastInterviewList"; // 获取快速面试职位列表

	public static final String FEEDBACK = "http://api.recruit-app.example/User/addFeedback"; // 发送意见反馈

	public static final String WORKINDEX = "http://api.recruit-app.example/User/workIndex"; // 新的推荐界面

	public static final String GETUSERINDEXV2 = "http://api.recruit-app.example/User/getUserIndexV2";// 获取求职首页数据(新)

	public static final String UPDATEUSERINFO = "http://api.recruit-app.example/User/updateUserInfo"; // 个人修改资料

	public static final String GETUSERWALLETV2 = "http://api.recruit-app.example/User/getUserWalletV2"; // 获取我的钱包V2

	public static final String TAKEMYMONEYTOBANK = "https://api.recruit-app.example/User/takeMyMoneyToBank"; // 提现到银行卡

	/**
	 * GETBANKCARD, TAKEMYMONEYTOBANK and UPDATEBANKCARD all use https; the UpdateBankCard action
	 * name keeps its capital letter in the path.
	 */
	public static final String GETBANKCARD = "https://api.recruit-app.example/User/getBankCard"; // 获取银行卡号

	public static final String DELUSERRESUMEPHOTO = "http://api.recruit-app.example/User/delUserResumePhoto"; // 删除用户相册

	public static final String UPDATEBANKCARD = "https://api.recruit-app.example/User/UpdateBankCard"; // 提交银行卡信息

	public static final String DOWNLOADEARNMONEY = "http://api.recruit-app.example/User/downloadEarnMoney"; // 去下载app领取幸福币

	public static final String GETUSERAPPLYRESUMELIST = "http://api.recruit-app.example/User/getUserApplyResumeList"; // 获取该简历所申请记录

	public static final String ABOUTUS = "http://api.recruit-app.example/company/aboutUs"; // 关于我们页面

	public static final String SHAREAPP = "http://api.recruit-app.example/User/ShareApp"; // 上传分享的应用

	public static final String GETACTIVITYDETAILS = "http://api.recruit-app.example/User/getActivityDetails"; // 获取活动详情

	public static final String APPLYACTIVITY = "http://api.recruit-app.example/User/applyActivity"; // 申请活动

	public static final String SETINTERVIEWSTATUS = "http://api.recruit-app.example/User/setInterviewStatusV2"; // 更改面试状态

	public static final String UPDATECHARMRESUME = "http://api.recruit-app.example/User/UpdateCharmResume"; // 更新个人美简历

	public static final String GETUID = "http://api.recruit-app.example/User/getUid"; // 获取用户首页标志位

	public static final String FASTGETWORK = "http://api.recruit-app.example/User/FastGetWork"; // 快速求职

	public static final String GETCOMPANYMERCHANTINDEX = "http://api.recruit-app.example/User/getCompanyMerchantIndex"; // 获取商家首页信息

	public static final String GETFINDERINDEX = "http://api.recruit-app.example/SocializingUser/getFinderIndex"; // 获取发现首页信息

	/**
	 * The path itself ends in getMerchantInfoV2; the wrapped remark on the next lines belongs to
	 * this constant's comment.
	 */
	public static final String GETMERCHANTINFO = "http://api.recruit-app.example/User/getMerchantInfoV2"; // 获取商家信息
																										// V2

	public static final String GETNEARMERCHANTS = "http://api.recruit-app.example/User/GetNearMerchants"; // 获取附近商家

	public static final String GETNEARPOSITIONJOBLIST = "http://api.recruit-app.example/User/getNearPositionJobList"; // 获取对应位置下职位列表

	public static final String GETOTHERMERCHANTJOBLIST = "http://api.recruit-app.example/User/getOtherMerchantJobList"; // 其他职位列表

	public static final String GETMERCHANTCATEGORYLIST = "http://api.recruit-app.example/User/getMerchantCategoryList"; // 美容
																													// 保健
																													// 美发
																													// 获取职位列表

	public static final String GETTOPICDETAILS = "http://api.recruit-app.example/User/getTopicDetails"; // 获取话题详情

	public static final String GETTOPICREVIEWLIST = "http://api.recruit-app.example/User/getTopicReviewList"; // 获取话题评论列表

	public static final String GETWAITTINGWORK = "http://api.recruit-app.example/User/getWaittingWork"; // 获取等待面试的职位列表

	/**
	 * Version 2 of FastGetWork, while FASTGETWORK above still points at the unversioned action.
	 */
	public static final String FASTGETWORKV2 = "http://api.recruit-app.example/User/FastGetWorkV2"; // 快速申请

	public static final String GETUSERTASK = "http://api.recruit-app.example/User/GetUserTask"; // 用户任务

	public static final String SETCHANCE = "http://api.recruit-app.example/User/setChance"; // 设置回头率

	public static final String SETGOODSTATUS = "http://api.recruit-app.example/User/setGoodStatus"; // 设置点赞状态

	public static final String ADDJOBCOLLECT = "http://api.recruit-app.example/User/addJobCollect"; // 添加职位收藏

	public static final String ADDCOMPANYCOLLECT = "http://api.recruit-app.example/User/addCompanyCollect"; // 添加店铺收藏

	public static final String ADDJOBCOMMENT = "http://api.recruit-app.example/User/addJobComment"; // 添加职位评论

	public static final String GETJOBCOMMENTLIST = "http://api.recruit-app.example/User/getJobCommentList"; // 获取职位评论列表

	public static final String UPLOADUSERLOGO = "http://api.recruit-app.example/User/uploadUserLogo"; // 添加个人简历照片

	public static final String GETBRANDLIST = "http://api.recruit-app.example/User/getBrandList"; // 获取品牌列表

	public static final String GETBRANDDETAILS = "http://api.recruit-app.example/User/getBrandDetail"; // 获取品牌详情

	/**
	 * Uses the UserV3 controller rather than User, as do GETBRANDPOSITIONLISTV3 and
	 * GETNEWTOPICLIST further down, with V3 in both controller and action name.
	 */
	public static final String GETBRANDINDEX = "http://api.recruit-app.example/UserV3/getBrandIndexV3"; // 获取品牌首页

	public static final String SETATTENTIONBRAND = "http://api.recruit-app.example/User/setAttentionBrand"; // 设置品牌收藏或删除

	public static final String UPLOADMERCHANTPHOTOALBUM = "http://api.recruit-app.example/User/uploadMerchantPhotoAlbum"; // 上传品牌相册照片

	public static final String ADDTOPICREVIEW = "http://api.recruit-app.example/User/addTopicReview"; // 添加用户话题评论

	public static final String GETUSERTOPICLIST = "http://api.recruit-app.example/User/getUserTopicList"; // 获取用户话题列表

	public static final String DELTOPIC = "http://api.recruit-app.example/User/delTopic"; // 删除话题

	public static final String ADDTOPIC = "http://api.recruit-app.example/User/addTopic"; // 添加话题

	public static final String GETCOLLECTLIST = "http://api.recruit-app.example/User/getCollectList"; // 获取个人收藏信息列表

	public static final String GETBRANDPOSITIONLISTV3 = "http://api.recruit-app.example/UserV3/getBrandPositionListV3"; // 获取品牌职位列表
																													// v3
																													// 主页收藏
																													// 热门推荐

	public static final String DELCOLLECT = "http://api.recruit-app.example/User/delCollect"; // 删除首页收藏

	/**
	 * Sent over https, like the bank card and withdrawal endpoints.
	 */
	public static final String SETPASSWORD = "https://api.recruit-app.example/User/SetPassword"; // 找回密码

	/**
	 * Identical to GETALLPOSITION, so two names reach one endpoint.
	 */
	public static final String GETHISTORYPOSITION = "http://api.recruit-app.example/company/getJobList"; // 可用历史信息

	public static final String GETCHANCELIST = "http://api.recruit-app.example/User/getChanceList"; // 获取回头率列表

	public static final String ADDCHARMRESUMEPHOTO = "http://api.recruit-app.example/User/addCharmResumePhoto"; // 添加个人美照片

	public static final String GETUSERINTERVIEWLIST = "http://api.recruit-app.example/User/getUserInterviewList"; // 获取用户面试列表

	public static final String GETUSERINTERVIEWINFO = "http://api.recruit-app.example/User/getUserInterviewInfo";// 获取用户面试信息

	public static final String GETUSERINTERVIEWNOTE = "http://api.recruit-app.example/User/getUserInterviewNote";// 获取用户面试人才库备注

	public static final String GETHISTORYWORKLIST = "http://api.recruit-app.example/User/GetHistoryWorkList"; // 查阅历史报名

	/**
	 * Constants named with TOPICNEW or NEWTOPIC from here on address the circle actions on the
	 * server, such as delCircleItem and getCircleItemListV3, not the topic actions used by
	 * DELTOPIC, ADDTOPIC and GETTOPICDETAILS.
	 */
	public static final String DELTOPICNEW = "http://api.recruit-app.example/User/delCircleItem"; // 删除新话题

	public static final String DELUSERMESSAGE = "http://api.recruit-app.example/User/delUserMessage"; // 删除系统消息

	/**
	 * The only constant under the UserV2 controller, with a V2 action name as well.
	 */
	public static final String ADDNEWTOPIC = "http://api.recruit-app.example/UserV2/addCircleTopicV2"; // 添加新话题

	public static final String GETNEWTOPICLIST = "http://api.recruit-app.example/UserV3/getCircleItemListV3"; // 获取新话题列表

	public static final String GETNEWTOPICDETAILS = "http://api.recruit-app.example/User/getCircleItem"; // 获取最新话题详情

	public static final String GETNEWTOPICREVIEWLIST = "http://api.recruit-app.example/User/getCircleReviewList"; // 获取圈子评论列表

	public static final String ADDNEWTOPICREVIEW = "http://api.recruit-app.example/User/addCircleReviewV2"; // 添加圈子评论V2

	/**
	 * Sets the like state on circle items; SETGOODSTATUS above targets the separate setGoodStatus
	 * action.
	 */
	public static final String SETGOODSTATUSNEW = "http://api.recruit-app.example/User/setCircleGoodStatus"; // 设置圈子点赞状态

	/**
	 * The education-experience update, delete and list endpoints are full http literals, unlike
	 * the work-experience group built from public_url.
	 */
	public static final String UPDATEEDUCATIONEXPERIENCE = "http://api.recruit-app.example/User/updateEducationExperience"; // 修改编辑教育经历

	public static final String DELEDUCATIONEXPERIENCE = "http://api.recruit-app.example/User/delEducationExperience"; // 删除教育经历

	public static final String GETEDUCATIONEXPERIENCEINFOLIST = "http://api.recruit-app.example/User/getEducationExperienceInfoList"; // 获取教育经历列表

	public static final String GETEXPECTEDJOBPOSITIONLIST = "http://api.recruit-app.example/User/getExpectedJobPositionList"; // 获取期望职位列表

	public static final String GETRESUMEPREVIEWINFOV2 = "http://api.recruit-app.example/User/getResumePreviewInfoV2";// 获取简历预览页V2

	public static final String GETAPPLYRESUMELIST = "http://api.recruit-app.example/User/getApplyResumeList";// 获取应征简历列表

	public static final String UPLOADUSERRESUMEPHOTO = "http://api.recruit-app.example/User/uploadUserResumePhoto";// 增加个人简历照片

	public static final String GETRESUMEPREVIEWINFO = "http://api.recruit-app.example/User/getResumePreviewInfo";// 获取简历预览页

	public static final String CHECKIDENTIFICATION = "http://api.recruit-app.example/User/checkIdentification";// 进入后检测是否通过验证状态

	public static final String GETMERCHANTLIST = "http://api.recruit-app.example/User/getMerchantList";// 获取商家列表(new)

	public static final String MERCHANTTYPELIST = "http://api.recruit-app.example/User/getMerchantTypeList";// 获取商家类型列表

	public static final String GETCITYLISTV2 = "http://api.recruit-app.example/User/getCityListV2";// 获取城市列表V2

	/**
	 * Not an API action but a base folder on a separate image host; it ends in a slash, so a file
	 * name appended to it forms a path inside that folder.
	 */
	public static final String Image_path = "http://img.recruit-app.example/img/main/resume/";

	public static final String GETSHARERESOURSE = "http://api.recruit-app.example/User/getShareResourse"; // 获取分享资源

	/**
	 * The path requests version 6 of findJobIndex.
	 */
	public static final String APPLYJOBINDEXV5 = "http://api.recruit-app.example/User/findJobIndexV6";

	/**
	 * The constants from here to the end have no descriptive comment, so their use shows only in
	 * the action path; all are full http literals on the main host.
	 */
	public static final String BILLDETAILS = "http://api.recruit-app.example/User/BillDetails";

	public static final String GETABOUTUSLIST = "http://api.recruit-app.example/User/getAboutUsList";

	public static final String GETADDRESS = "http://api.recruit-app.example/User/getAddress";

	public static final String GETCITYEXPECT = "http://api.recruit-app.example/User/GetCityExpect";

	public static final String GETCOMPANYINDEX = "http://api.recruit-app.example/User/getCompanyIndex";

	/**
	 * Under the company controller, like GETRESPONSIBILITYLIST, while the neighbouring constants
	 * use User.
	 */
	public static final String GETHELPCATEGORY = "http://api.recruit-app.example/company/getHelpCategory";

	public static final String GETJOBREWARDS = "http://api.recruit-app.example/User/getJobRewardsV2";

	public static final String GETNEWMYTOPICLIST = "http://api.recruit-app.example/User/getMyCircleItemList";

	public static final String GETRESPONSIBILITYLIST = "http://api.recruit-app.example/company/getResponsibilityList";

	public static final String GETSCHOOLINDEX = "http://api.recruit-app.example/User/getSchoolIndex";

	/**
	 * Reports a circle item, while TOPICREPORT below reports a topic, following the same circle
	 * and topic split as the endpoints above.
	 */
	public static final String TOPICNEWREPORT = "http://api.recruit-app.example/User/circleItemReport";

	public static final String TOPICREPORT = "http://api.recruit-app.example/User/topicReport";

}
