/*
 * Runs the app's server calls through one shared manager. Each request method pairs a request
 * object with an empty response of the matching type and hands both, with the caller's Observer,
 * to a private dispatcher that starts a task. The dispatchers are doPostRequest (HttpTask plus a
 * header table), doGetRequest (HttpGetTask) and doMultiDataRequest (MultiDataTask, for file
 * uploads with progress). Every started task goes into mHttpTasks and removes itself in
 * onPostExecute; cancel and deleteObserver stop one observer's tasks. A parsed reply replaces the
 * placeholder response and is saved to DB and cache when its code is 200.
 */
package com.prilevio.tmkj.teeth.net.core;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.application.TeethApp;
import com.prilevio.tmkj.teeth.imaguploadutil.UploadProgressListener;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetDentalCareListResponse;
import com.prilevio.tmkj.teeth.net.bean.LabelDeviceObject;
import com.prilevio.tmkj.teeth.net.request.AddAdvisoryRequest;
import com.prilevio.tmkj.teeth.net.request.AddBlogBrowseRequest;
import com.prilevio.tmkj.teeth.net.request.AddDentalCareMethodRequest;
import com.prilevio.tmkj.teeth.net.request.AddDentalMethodMsgRequest;
import com.prilevio.tmkj.teeth.net.request.AddEvaluationRequest;
import com.prilevio.tmkj.teeth.net.request.AdhereToAFewDaysByMonthRequest;
import com.prilevio.tmkj.teeth.net.request.AdvisorySolvedRequest;
import com.prilevio.tmkj.teeth.net.request.ApplyForFamilyRequest;
import com.prilevio.tmkj.teeth.net.request.ApplyStatusForFamilyRequest;
import com.prilevio.tmkj.teeth.net.request.BannerRequest;
import com.prilevio.tmkj.teeth.net.request.BaseMultiDataRequest;
import com.prilevio.tmkj.teeth.net.request.BaseRequest;
import com.prilevio.tmkj.teeth.net.request.BindDeviceToMemberRequest;
import com.prilevio.tmkj.teeth.net.request.BindMemberRequest;
import com.prilevio.tmkj.teeth.net.request.BindToothBrushUserRequest;
import com.prilevio.tmkj.teeth.net.request.BrushTeethEligibleTimesByMonthRequest;
import com.prilevio.tmkj.teeth.net.request.BrushTeethRecordListRequest;
import com.prilevio.tmkj.teeth.net.request.CancelDentalFeedbackReminderRequest;
import com.prilevio.tmkj.teeth.net.request.ChangeNoticeStatusRequest;
import com.prilevio.tmkj.teeth.net.request.ChangePrivacyRequest;
import com.prilevio.tmkj.teeth.net.request.ClaimToothBrushUserRequest;
import com.prilevio.tmkj.teeth.net.request.CompleteBehaviorRequest;
import com.prilevio.tmkj.teeth.net.request.ConfirmAddBrushRequest;
import com.prilevio.tmkj.teeth.net.request.ConnectedDevicesAndMemberListRequest;
import com.prilevio.tmkj.teeth.net.request.ConnectedDevicesListRequest;
import com.prilevio.tmkj.teeth.net.request.CreateBrushingActivityRequest;
import com.prilevio.tmkj.teeth.net.request.CreateChildMemberRequest;
import com.prilevio.tmkj.teeth.net.request.DayBrushTeethRecordTimeRequest;
import com.prilevio.tmkj.teeth.net.request.DeleteConnectedDeviceRequest;
import com.prilevio.tmkj.teeth.net.request.DeleteNeighborRequest;
import com.prilevio.tmkj.teeth.net.request.DeleteOneCountRecordRequest;
import com.prilevio.tmkj.teeth.net.request.DentalFeedbackReminderRequest;
import com.prilevio.tmkj.teeth.net.request.DeviceIsBoundRequest;
import com.prilevio.tmkj.teeth.net.request.DropOutFamilyRequest;
import com.prilevio.tmkj.teeth.net.request.DumpUrlRequest;
import com.prilevio.tmkj.teeth.net.request.ExchangeOralConsultantRequest;
import com.prilevio.tmkj.teeth.net.request.ExitBrushingActivityRequest;
import com.prilevio.tmkj.teeth.net.request.FavNeighborRequest;
import com.prilevio.tmkj.teeth.net.request.FeedbackRequest;
import com.prilevio.tmkj.teeth.net.request.FindBrushingActivityRequest;
import com.prilevio.tmkj.teeth.net.request.FindHomeRequest;
import com.prilevio.tmkj.teeth.net.request.GenerateRequest;
import com.prilevio.tmkj.teeth.net.request.GetAdvisoryDetailsRequest;
import com.prilevio.tmkj.teeth.net.request.GetAdvisoryPointsRequest;
import com.prilevio.tmkj.teeth.net.request.GetAllTeethInfoRequest;
import com.prilevio.tmkj.teeth.net.request.GetArticlelistRequest;
import com.prilevio.tmkj.teeth.net.request.GetBlogArticleListRequest;
import com.prilevio.tmkj.teeth.net.request.GetBrushVideoRequest;
import com.prilevio.tmkj.teeth.net.request.GetBrushingActivityDetailRequest;
import com.prilevio.tmkj.teeth.net.request.GetBrushingActivityDetailsRequest;
import com.prilevio.tmkj.teeth.net.request.GetBrushingActivityEndResultRequest;
import com.prilevio.tmkj.teeth.net.request.GetBrushingActivityRuleListRequest;
import com.prilevio.tmkj.teeth.net.request.GetBrushingChallengeResultRequest;
import com.prilevio.tmkj.teeth.net.request.GetBrushingMethodListRequest;
import com.prilevio.tmkj.teeth.net.request.GetBulletMessageRequest;
import com.prilevio.tmkj.teeth.net.request.GetCalculatedRecordsRequest;
import com.prilevio.tmkj.teeth.net.request.GetCalculatedRuleRequest;
import com.prilevio.tmkj.teeth.net.request.GetChallengeListRequest;
import com.prilevio.tmkj.teeth.net.request.GetChallengeTaskListRequest;
import com.prilevio.tmkj.teeth.net.request.GetDentalCareChildListRequest;
import com.prilevio.tmkj.teeth.net.request.GetDentalCareListRequest;
import com.prilevio.tmkj.teeth.net.request.GetDentalMethodListRequest;
import com.prilevio.tmkj.teeth.net.request.GetDentalMethodMsgDetailsListRequest;
import com.prilevio.tmkj.teeth.net.request.GetDeviceListRequest;
import com.prilevio.tmkj.teeth.net.request.GetDoctorDetailsRequest;
import com.prilevio.tmkj.teeth.net.request.GetDoctorRemindNoticesRecordRequest;
import com.prilevio.tmkj.teeth.net.request.GetFamilyPointsRecordsRequest;
import com.prilevio.tmkj.teeth.net.request.GetHistoryAdvisoryListRequest;
import com.prilevio.tmkj.teeth.net.request.GetIsUnreadMessageNoteRequest;
import com.prilevio.tmkj.teeth.net.request.GetMemberFamilyListRequest;
import com.prilevio.tmkj.teeth.net.request.GetMemberFamilyRecordListRequest;
import com.prilevio.tmkj.teeth.net.request.GetMemberInfoBaseRequest;
import com.prilevio.tmkj.teeth.net.request.GetMemberInfoRequest;
import com.prilevio.tmkj.teeth.net.request.GetMemberJoinBrushingActivityListRequest;
import com.prilevio.tmkj.teeth.net.request.GetMemberNeighborListRequest;
import com.prilevio.tmkj.teeth.net.request.GetMemberNoviceTaskRequest;
import com.prilevio.tmkj.teeth.net.request.GetMemberPointDetailsRequest;
import com.prilevio.tmkj.teeth.net.request.GetMemberPointsTaskRequest;
import com.prilevio.tmkj.teeth.net.request.GetMemberStatusDateRequest;
import com.prilevio.tmkj.teeth.net.request.GetNewBrushingActivityDetailsRequest;
import com.prilevio.tmkj.teeth.net.request.GetNewDeviceOTAVersionListRequest;
import com.prilevio.tmkj.teeth.net.request.GetNewDeviceOTAVersionRequest;
import com.prilevio.tmkj.teeth.net.request.GetNewShareBrushTeethRecordRequest;
import com.prilevio.tmkj.teeth.net.request.GetNoviceTaskListRequest;
import com.prilevio.tmkj.teeth.net.request.GetOfficialActivitysRequest;
import com.prilevio.tmkj.teeth.net.request.GetOneDeviceRecordAndMemberHabitRequest;
import com.prilevio.tmkj.teeth.net.request.GetOralConsultantListRequest;
import com.prilevio.tmkj.teeth.net.request.GetPushNoticesRecordRequest;
import com.prilevio.tmkj.teeth.net.request.GetPushSysNoticesListRequest;
import com.prilevio.tmkj.teeth.net.request.GetReceivingCoinsRequest;
import com.prilevio.tmkj.teeth.net.request.GetShareBrushTeethRecordRequest;
import com.prilevio.tmkj.teeth.net.request.HomeRequest;
import com.prilevio.tmkj.teeth.net.request.JoinBrushingActivityRequest;
import com.prilevio.tmkj.teeth.net.request.LoginByMemberIdRequest;
import com.prilevio.tmkj.teeth.net.request.LoginRequest;
import com.prilevio.tmkj.teeth.net.request.MemberRegisterOrBindRequest;
import com.prilevio.tmkj.teeth.net.request.MemberShakeRequest;
import com.prilevio.tmkj.teeth.net.request.MoreCountRecordAllDetailsHomeRequest;
import com.prilevio.tmkj.teeth.net.request.NationalBrushingRankingsRequest;
import com.prilevio.tmkj.teeth.net.request.OneCountBrushTeethRecordRequest;
import com.prilevio.tmkj.teeth.net.request.OneCountRecordAllDetailsHomeRequest;
import com.prilevio.tmkj.teeth.net.request.OneCountRecordDetailsHomeRequest;
import com.prilevio.tmkj.teeth.net.request.PageQueryBlogArticleRequest;
import com.prilevio.tmkj.teeth.net.request.ReceiveAwardListRequest;
import com.prilevio.tmkj.teeth.net.request.ReceiveNoviceTaskRewardRequest;
import com.prilevio.tmkj.teeth.net.request.RemindsTheSynDataRequest;
import com.prilevio.tmkj.teeth.net.request.RemoveOralConsultantRequest;
import com.prilevio.tmkj.teeth.net.request.SaveConnectedDeviceNewRequest;
import com.prilevio.tmkj.teeth.net.request.SaveConnectedDeviceRequest;
import com.prilevio.tmkj.teeth.net.request.SaveMemberPraiseRequest;
import com.prilevio.tmkj.teeth.net.request.SaveToothBrushUserRequest;
import com.prilevio.tmkj.teeth.net.request.SearchMemberListRequest;
import com.prilevio.tmkj.teeth.net.request.SearchOralConsultantListRequest;
import com.prilevio.tmkj.teeth.net.request.ShareBrushImageRequest;
import com.prilevio.tmkj.teeth.net.request.ShareBrushVideoRequest;
import com.prilevio.tmkj.teeth.net.request.ShareScoreRequest;
import com.prilevio.tmkj.teeth.net.request.ShownAchievementRequest;
import com.prilevio.tmkj.teeth.net.request.ThirdPartyLoginRequest;
import com.prilevio.tmkj.teeth.net.request.UpdateDeviceInfoRequest;
import com.prilevio.tmkj.teeth.net.request.UpdateDeviceNoteRequest;
import com.prilevio.tmkj.teeth.net.request.UpdateFamilyNameRequest;
import com.prilevio.tmkj.teeth.net.request.UpdateFamilyRemarkRequest;
import com.prilevio.tmkj.teeth.net.request.UpdateMemberInfoRequest;
import com.prilevio.tmkj.teeth.net.request.UpdateMemberYMDeviceTokenRequest;
import com.prilevio.tmkj.teeth.net.request.UpdateToothBrushUserRequest;
import com.prilevio.tmkj.teeth.net.request.UploadBrushTeethRecordRequest;
import com.prilevio.tmkj.teeth.net.request.UploadFillBrushTeethRecordRequest;
import com.prilevio.tmkj.teeth.net.request.UploadRequest;
import com.prilevio.tmkj.teeth.net.request.UploadWithBrushTeethRecordRequest;
import com.prilevio.tmkj.teeth.net.request.VersionRequest;
import com.prilevio.tmkj.teeth.net.request.VideoDetailsRequest;
import com.prilevio.tmkj.teeth.net.request.VideoListRequest;
import com.prilevio.tmkj.teeth.net.request.ViewMemberInfoDetailRequest;
import com.prilevio.tmkj.teeth.net.request.WalletHomeRequest;
import com.prilevio.tmkj.teeth.net.response.AddAdvisoryResponse;
import com.prilevio.tmkj.teeth.net.response.AddBlogBrowseResponse;
import com.prilevio.tmkj.teeth.net.response.AddDentalCareMethodResponse;
import com.prilevio.tmkj.teeth.net.response.AddDentalMethodMsgResponse;
import com.prilevio.tmkj.teeth.net.response.AddEvaluationResponse;
import com.prilevio.tmkj.teeth.net.response.AdhereToAFewDaysByMonthResponse;
import com.prilevio.tmkj.teeth.net.response.AdvisorySolvedResponse;
import com.prilevio.tmkj.teeth.net.response.ApplyForFamilyResponse;
import com.prilevio.tmkj.teeth.net.response.ApplyStatusForFamilyResponse;
import com.prilevio.tmkj.teeth.net.response.BannerResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.BindDeviceToMemberResponse;
import com.prilevio.tmkj.teeth.net.response.BindMemberResponse;
import com.prilevio.tmkj.teeth.net.response.BindToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.BrushTeethEligibleTimesByMonthResponse;
import com.prilevio.tmkj.teeth.net.response.BrushTeethRecordListResponse;
import com.prilevio.tmkj.teeth.net.response.CancelDentalFeedbackReminderResponse;
import com.prilevio.tmkj.teeth.net.response.ChangeNoticeStatusResponse;
import com.prilevio.tmkj.teeth.net.response.ChangePrivacyResponse;
import com.prilevio.tmkj.teeth.net.response.ClaimToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.CompleteBehaviorResponse;
import com.prilevio.tmkj.teeth.net.response.ConfirmAddBrushResponse;
import com.prilevio.tmkj.teeth.net.response.ConnectedDevicesAndMemberListResponse;
import com.prilevio.tmkj.teeth.net.response.ConnectedDevicesListResponse;
import com.prilevio.tmkj.teeth.net.response.CreateBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.CreateChildMemberResponse;
import com.prilevio.tmkj.teeth.net.response.DayBrushTeethRecordTimeResponse;
import com.prilevio.tmkj.teeth.net.response.DeleteConnectedDeviceResponse;
import com.prilevio.tmkj.teeth.net.response.DeleteNeighborResponse;
import com.prilevio.tmkj.teeth.net.response.DeleteOneCountRecordResponse;
import com.prilevio.tmkj.teeth.net.response.DentalFeedbackReminderResponse;
import com.prilevio.tmkj.teeth.net.response.DeviceIsBoundResponse;
import com.prilevio.tmkj.teeth.net.response.DropOutFamilyResponse;
import com.prilevio.tmkj.teeth.net.response.DumpUrlResponse;
import com.prilevio.tmkj.teeth.net.response.ExchangeOralConsultantResponse;
import com.prilevio.tmkj.teeth.net.response.ExitBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.FavNeighborResponse;
import com.prilevio.tmkj.teeth.net.response.FeedbackResponse;
import com.prilevio.tmkj.teeth.net.response.FindBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.FindHomeResponse;
import com.prilevio.tmkj.teeth.net.response.GenerateResponse;
import com.prilevio.tmkj.teeth.net.response.GetAdvisoryDetailsResponse;
import com.prilevio.tmkj.teeth.net.response.GetAdvisoryPointsResponse;
import com.prilevio.tmkj.teeth.net.response.GetAllTeethInfoResponse;
import com.prilevio.tmkj.teeth.net.response.GetArticlelistResponse;
import com.prilevio.tmkj.teeth.net.response.GetBlogArticleListResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushVideoResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingActivityDetailResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingActivityDetailsResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingActivityEndResultResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingActivityRuleListResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingChallengeResultResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingMethodListResponse;
import com.prilevio.tmkj.teeth.net.response.GetBulletMessageResponse;
import com.prilevio.tmkj.teeth.net.response.GetCalculatedRecordsResponse;
import com.prilevio.tmkj.teeth.net.response.GetCalculatedRuleResponse;
import com.prilevio.tmkj.teeth.net.response.GetChallengeListResponse;
import com.prilevio.tmkj.teeth.net.response.GetChallengeTaskListResponse;
import com.prilevio.tmkj.teeth.net.response.GetDentalCareChildListResponse;
import com.prilevio.tmkj.teeth.net.response.GetDentalMethodListResponse;
import com.prilevio.tmkj.teeth.net.response.GetDentalMethodMsgDetailsListResponse;
import com.prilevio.tmkj.teeth.net.response.GetDeviceListResponse;
import com.prilevio.tmkj.teeth.net.response.GetDoctorDetailsResponse;
import com.prilevio.tmkj.teeth.net.response.GetDoctorRemindNoticesRecordResponse;
import com.prilevio.tmkj.teeth.net.response.GetFamilyPointsRecordsResponse;
import com.prilevio.tmkj.teeth.net.response.GetHistoryAdvisoryListResponse;
import com.prilevio.tmkj.teeth.net.response.GetIsUnreadMessageNoteResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberFamilyListResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberFamilyRecordListResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberInfoBaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberInfoResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberJoinBrushingActivityListResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberNeighborListResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberNoviceTaskResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberPointDetailsResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberPointsTaskResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberStatusDateResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewBrushingActivityDetailsResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewDeviceOTAVersionListResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewDeviceOTAVersionResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewShareBrushTeethRecordResponse;
import com.prilevio.tmkj.teeth.net.response.GetNoviceTaskListResponse;
import com.prilevio.tmkj.teeth.net.response.GetOfficialActivitysResponse;
import com.prilevio.tmkj.teeth.net.response.GetOneDeviceRecordAndMemberHabitResponse;
import com.prilevio.tmkj.teeth.net.response.GetOralConsultantListResponse;
import com.prilevio.tmkj.teeth.net.response.GetPushNoticesRecordResponse;
import com.prilevio.tmkj.teeth.net.response.GetPushSysNoticesListResponse;
import com.prilevio.tmkj.teeth.net.response.GetReceivingCoinsResponse;
import com.prilevio.tmkj.teeth.net.response.GetShareBrushTeethRecordResponse;
import com.prilevio.tmkj.teeth.net.response.HomeResponse;
import com.prilevio.tmkj.teeth.net.response.JoinBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.LoginResponse;
import com.prilevio.tmkj.teeth.net.response.MemberRegisterOrBindResponse;
import com.prilevio.tmkj.teeth.net.response.MemberShakeResponse;
import com.prilevio.tmkj.teeth.net.response.MoreCountRecordAllDetailsHomeResponse;
import com.prilevio.tmkj.teeth.net.response.NationalBrushingRankingsResponse;
import com.prilevio.tmkj.teeth.net.response.OneCountRecordAllDetailsHomeResponse;
import com.prilevio.tmkj.teeth.net.response.OneCountRecordDetailsHomeResponse;
import com.prilevio.tmkj.teeth.net.response.OneDayCountRecordResponse;
import com.prilevio.tmkj.teeth.net.response.PageQueryBlogArticleResponse;
import com.prilevio.tmkj.teeth.net.response.ReceiveAwardListResponse;
import com.prilevio.tmkj.teeth.net.response.ReceiveNoviceTaskRewardResponse;
import com.prilevio.tmkj.teeth.net.response.RemindsTheSynDataResponse;
import com.prilevio.tmkj.teeth.net.response.RemoveOralConsultantResponse;
import com.prilevio.tmkj.teeth.net.response.SaveConnectedDeviceResponse;
import com.prilevio.tmkj.teeth.net.response.SaveMemberPraiseResponse;
import com.prilevio.tmkj.teeth.net.response.SaveToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.SearchMemberListResponse;
import com.prilevio.tmkj.teeth.net.response.SearchOralConsultantListResponse;
import com.prilevio.tmkj.teeth.net.response.ShareResponse;
import com.prilevio.tmkj.teeth.net.response.ShownAchievementResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateDeviceInfoResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateDeviceNoteResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateFamilyNameResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateFamilyRemarkResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateMemberInfoResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateMemberYMDeviceTokenResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.UploadBrushTeethRecordResponse;
import com.prilevio.tmkj.teeth.net.response.UploadFillBrushTeethRecordResponse;
import com.prilevio.tmkj.teeth.net.response.UploadResponse;
import com.prilevio.tmkj.teeth.net.response.UploadWithBrushTeethRecordResponse;
import com.prilevio.tmkj.teeth.net.response.VersionResponse;
import com.prilevio.tmkj.teeth.net.response.VideoDetailsResponse;
import com.prilevio.tmkj.teeth.net.response.VideoListResponse;
import com.prilevio.tmkj.teeth.net.response.ViewMemberInfoDetailResponse;
import com.prilevio.tmkj.teeth.net.response.WalletHomeResponse;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.util.net.NetUtil;
import com.prilevio.tmkj.teeth.util.net.PublicCons;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okaa.com.baselibrary.httpcore.bean.UpBaseBean;
import okaa.com.baselibrary.httpcore.net.CustomMultipartEntity;
import okaa.com.baselibrary.httpcore.net.HttpConnectWrapper;
import okaa.com.baselibrary.httpcore.utils.DeviceUtil;
import okaa.com.baselibrary.httpcore.utils.FileUtils;
import okaa.com.baselibrary.httpcore.utils.LogUtils;
import okaa.com.baselibrary.httpcore.utils.ToolUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Holds the single manager instance and the list of live tasks. BaseManager supplies the observer
 * registry used by deleteObserver and the BaseTask base whose doInBackground, onProgressUpdate and
 * onPostExecute hooks the inner task classes override.
 */
public class HttpManager extends BaseManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares this one task list.
     */
    private static HttpManager mManager = new HttpManager();

    /**
     * Tasks that have started and not yet finished or been cancelled. Each dispatcher adds the
     * task that execute() returns, cancel(Observer) removes the tasks it stops, and onPostExecute
     * removes a task when it ends. It is a plain LinkedList, so callers share it without any
     * locking of its own.
     */
    private LinkedList<HttpTask> mHttpTasks = new LinkedList<HttpTask>();

    /**
     * Returns the instance built at class load; the synchronized keyword only serialises this read
     * and creates nothing.
     */
    public static synchronized HttpManager getInstance() {
        return mManager;
    }

    /**
     * Read by HttpGetTask and MultiDataTask each time their doInBackground builds a local header
     * table. It is static, so one setCompress call affects every task that runs afterwards.
     */
    private static boolean isCompress = false;

    /**
     * Writes the static flag through this. Tasks read it when their background step runs, not when
     * they are constructed, so a task that has not yet reached doInBackground picks up a later
     * change.
     */
    public synchronized void setCompress(boolean isCompress) {
        this.isCompress = isCompress;
    }

    /**
     * Cancels every tracked task whose observer is the same object as the one given, compared by
     * reference. An observer with no tasks leaves the list unchanged; a null observer matches
     * tasks that were created with a null observer.
     */
    @Override
    public void cancel(Observer observer) {
        // Matches are gathered into a separate list because removing from mHttpTasks inside the
        // for-each loop would throw ConcurrentModificationException.
        ArrayList<HttpTask> removeTasks = new ArrayList<HttpTask>();
        for (HttpTask task : mHttpTasks) {
            if (task.mObserver == observer) {
                task.cancel();
                removeTasks.add(task);
            }
        }
        // removeAll finds the entries through HttpTask.equals, which compares context, request and
        // response by reference plus the mInit values.
        mHttpTasks.removeAll(removeTasks);
    }

    /**
     * Forgets every tracked task without cancelling it: running tasks still finish and run
     * onPostExecute, whose remove(this) then finds nothing to remove.
     */
    public void clearAll() {
        mHttpTasks.clear();
    }

    /**
     * Unregisters the observer in BaseManager first and then cancels its tasks, so a detached
     * caller's pending requests stop and their onPostExecute skips the base callback because
     * isCanceled is set.
     */
    @Override
    public synchronized void deleteObserver(Observer o) {
        super.deleteObserver(o);
        cancel(o);
    }

    /**
     * Counts tasks that are started and not yet removed by cancel or onPostExecute; clearAll
     * resets it to zero while tasks may still be running.
     */
    public int getTasksSize() {
        return mHttpTasks.size();
    }

    /**
     * Reads the whole reply body into one String. It returns null when the stream is null or when
     * reading or unzipping throws, so callers hand null to parse in those cases.
     */
    private static String getStreamString(HttpConnectWrapper mWrapper, InputStream stream) {
        BufferedReader reader = null;
        GZIPInputStream zis = null;
        if (stream != null) {
            try {
                String postResult = null;

                // TextUtils.isEmpty treats a null and an empty Content-Encoding alike, and both
                // read the stream undecoded. The lower-cased value only has to end in gzip, so
                // gzip, GZIP and x-gzip all take the GZIPInputStream path.
                String encoding = mWrapper.getContentEncoding();
                if (!TextUtils.isEmpty(encoding)) {
                    if (encoding.toLowerCase().endsWith("gzip")) {
                        zis = new GZIPInputStream(stream);
                        reader = new BufferedReader(new InputStreamReader(zis));
                    } else {
                        reader = new BufferedReader(new InputStreamReader(stream));
                    }
                } else {
                    reader = new BufferedReader(new InputStreamReader(stream));
                }
                // InputStreamReader is built without a charset here, so bytes are decoded with the
                // platform default charset.
                StringBuffer buffer = new StringBuffer();
                String str = "";
                // readLine strips each line ending and nothing is put back, so a body with the two
                // lines ab and cd comes back as abcd.
                while ((str = reader.readLine()) != null) {
                    buffer.append(str);
                }
                postResult = buffer.toString();
                return postResult;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing the reader closes the readers and stream beneath it; close errors are
                // printed and do not change the result already returned.
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (zis != null) {
                        zis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Starts a plain HttpTask for a request and response built by the caller. It stores the
     * application context, so the task holds no Activity, and it passes no header table, so the
     * POST goes out with an empty Hashtable rather than the device and location headers
     * doPostRequest adds.
     */
    public void addTask(Context context, BaseRequest request, BaseResponse response, Observer observer) {
        mHttpTasks.add(new HttpTask(context.getApplicationContext(), request, response, observer).execute());
    }

    /**
     * Reached only from getBanner and getArticlelist. The HttpGetTask keeps the context exactly as
     * the caller gave it and fetches mRequest.fetchUrl().
     */
    private void doGetRequest(Context context, Observer observer, BaseRequest request, BaseResponse response) {
        HttpGetTask task = new HttpGetTask(context, request, response, observer);
        mHttpTasks.add(task.execute());
    }

    /**
     * Builds a new header table on every call from the current phone-state permission, app
     * version, language, login code, network type and application location, then starts an
     * HttpTask that posts the request body with it. Since nothing is cached between calls, a
     * unique code stored at login is sent from the next request on.
     */
    private void doPostRequest(Context context, Observer observer, BaseRequest request, BaseResponse response) {

        // Hashtable.put throws NullPointerException on a null value, which is why deviceId is
        // null-checked and the unique code is checked with TextUtils.isEmpty before they are
        // added.
        Hashtable<String, String> mMheads = new Hashtable<>();
        // Starts as an empty string, so without READ_PHONE_STATE the deviceCode header is still
        // sent, with an empty value.
        String deviceId = "";
        // The device ID is only read after EasyPermissions confirms the runtime grant for
        // READ_PHONE_STATE.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            deviceId = DeviceUtil.getDeviceID(context);
        }

        // Skips the header when DeviceUtil.getDeviceID returned null, which Hashtable.put would
        // reject.
        if (deviceId != null) {
            mMheads.put("deviceCode", deviceId);
        }
        //版本号
        mMheads.put("version", com.prilevio.tmkj.teeth.util.DeviceUtil.getVersionName(context));

        //原地址
        mMheads.put("sourceType", "ANDROID");

        //系统语言
        mMheads.put("language", Util.getCurrentLanguage(context));
        // Logs the same language value the line above put into the header table, each call reading
        // it from Util.getCurrentLanguage again.
        LogUtils.i("Language", Util.getCurrentLanguage(context));
        //登录时获取的动态标识
        if (!TextUtils.isEmpty(ApplicationLoginInfo.getInstance().getUniqueCode())) {
            // Added only when login has stored a non-empty code; before that the header is absent
            // rather than empty.
            mMheads.put("uniqueCode", ApplicationLoginInfo.getInstance().getUniqueCode());
        }
        //网络类型
        mMheads.put("operationEnvironment", PublicCons.getNetType(NetUtil.getNetWorkType(context)));

        //gps地址
        if (((TeethApp) context.getApplicationContext()).getBdLocation() != null) {
            // The location values are added only when the application context, which must be a
            // TeethApp or the cast throws ClassCastException, holds a location object.
            try {
                // The address is URL-encoded as UTF-8, so spaces become plus signs and non-ASCII
                // text becomes percent escapes. Concatenating with an empty string turns a null
                // address into the text null before encoding.
                mMheads.put("gpsAddress", URLEncoder.encode("" + ((TeethApp) context.getApplicationContext())
                        .getBdLocation().getAddrStr(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // reached in practice and the other location headers are still added.
                e.printStackTrace();
            }
            // Latitude and longitude go out as their decimal text, for example 31.25 becomes the
            // header value 31.25; they are sent only together with the address, under the same
            // location check.
            mMheads.put("latitude", "" + ((TeethApp) context.getApplicationContext()).getBdLocation().getLatitude());
            mMheads.put("longitude", "" + ((TeethApp) context.getApplicationContext()).getBdLocation().getLongitude());
        }
        LogUtils.i("heads" + mMheads.toString());

        // Passes the caller's context, not the application context, so the task keeps that Context
        // until it finishes.
        HttpTask task = new HttpTask(context, request, response, mMheads, observer);
        // execute() returns the task itself, and that started instance is what cancel and
        // onPostExecute later look for in mHttpTasks.
        mHttpTasks.add(task.execute());
    }

    /**
     * Starts a MultiDataTask without a progress listener, so upload progress reaches only the log
     * in onProgressUpdate.
     */
    private void doMultiDataRequest(Context context, Observer observer,
                                    BaseMultiDataRequest request, BaseResponse response) {
        mHttpTasks.add(new MultiDataTask(context, request, response, observer).execute());
    }

    /**
     * Used by both upLoadHeadPic overloads. A non-null listener receives percentages from
     * onProgressUpdate and can stop the upload by returning true from its cancel().
     */
    private void doMultiDataRequest(Context context, Observer observer, BaseMultiDataRequest request,
                                    BaseResponse response, UploadProgressListener mProgressListener) {
        mHttpTasks.add(new MultiDataTask(context, request, response, observer, mProgressListener).execute());
    }

    /**
     * Posts areaCode and telephone in a GenerateRequest through doPostRequest, so the standard
     * header table goes along, and the observer later receives the parsed GenerateResponse.
     */
    @Override
    public void generate(Context mContext, String areaCode, String telephone,
                         Observer observer) {
        BaseRequest mBaseRequest = new GenerateRequest(areaCode, telephone);
        BaseResponse mBaseResponse = new GenerateResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts area code, phone number, loginType and validcode. The reply is parsed as
     * LoginResponse, the same type loginByMemberId and thirdPartyLogin use, so one observer can
     * handle all three.
     */
    @Override
    public void login(Context mContext, String areaCode, String telephone,
                      int loginType, String validcode, Observer observer) {
        BaseRequest mBaseRequest = new LoginRequest(areaCode, telephone, loginType, validcode);
        BaseResponse mBaseResponse = new LoginResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Parsed as LoginResponse like login, but the account is named by memberId and no area code or
     * phone number is sent.
     */
    public void loginByMemberId(Context mContext, String memberId, int loginType, String validcode,
                                Observer observer) {
        BaseRequest mBaseRequest = new LoginByMemberIdRequest(memberId, loginType, validcode);
        BaseResponse mBaseResponse = new LoginResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts only memberId and expects a GetMemberNeighborListResponse; an empty memberId is sent
     * as given, with no check here.
     */
    @Override
    public void getMemberNeighborList(Context mContext, String memberId,
                                      Observer observer) {
        BaseRequest mBaseRequest = new GetMemberNeighborListRequest(memberId);
        BaseResponse mBaseResponse = new GetMemberNeighborListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Same single-memberId shape as getMemberNeighborList, paired with
     * GetMemberFamilyListResponse.
     */
    @Override
    public void getMemberFamilyList(Context mContext, String memberId,
                                    Observer observer) {
        BaseRequest mBaseRequest = new GetMemberFamilyListRequest(memberId);
        BaseResponse mBaseResponse = new GetMemberFamilyListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Sends the caller's memberId and the neighbor's id as two separate fields, in that order, of
     * a FavNeighborRequest.
     */
    @Override
    public void favNeighbor(Context mContext, String memberId,
                            String neighborMemberId, Observer observer) {
        BaseRequest mBaseRequest = new FavNeighborRequest(memberId, neighborMemberId);
        BaseResponse mBaseResponse = new FavNeighborResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * searchName is handed to SearchMemberListRequest unchanged; any trimming or encoding belongs
     * to that request type.
     */
    @Override
    public void searchMemberList(Context mContext, String memberId,
                                 String searchName, Observer observer) {
        BaseRequest mBaseRequest = new SearchMemberListRequest(memberId,
                searchName);
        BaseResponse mBaseResponse = new SearchMemberListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Removes by neighborId, with memberId naming the acting account; the outcome comes back in
     * DeleteNeighborResponse.
     */
    @Override
    public void deleteNeighbor(Context mContext, String memberId,
                               String neighborId, Observer observer) {
        BaseRequest mBaseRequest = new DeleteNeighborRequest(memberId,
                neighborId);
        BaseResponse mBaseResponse = new DeleteNeighborResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Forwards both the Android and the iOS token strings positionally; either may be whatever the
     * caller holds for that platform.
     */
    @Override
    public void updateMemberYMDeviceToken(Context mContext, String memberId,
                                          String ymDeviceAndroidToken, String ymDeviceIOSToken,
                                          Observer observer) {
        BaseRequest mBaseRequest = new UpdateMemberYMDeviceTokenRequest(
                memberId, ymDeviceAndroidToken, ymDeviceIOSToken);
        BaseResponse mBaseResponse = new UpdateMemberYMDeviceTokenResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and familyMemberId; the reply is ApplyForFamilyResponse, and
     * applyStatusForFamily posts the answer to such an application.
     */
    @Override
    public void applyForFamily(Context mContext, String memberId,
                               String familyMemberId, Observer observer) {
        BaseRequest mBaseRequest = new ApplyForFamilyRequest(memberId,
                familyMemberId);
        BaseResponse mBaseResponse = new ApplyForFamilyResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * One of the two calls sent as GET. BannerRequest takes no arguments, so its URL alone selects
     * the data, and HttpGetTask passes no header table to the GET.
     */
    @Override
    public void getBanner(Context mContext, Observer observer) {
        BaseRequest mBaseRequest = new BannerRequest();
        BaseResponse mBaseResponse = new BannerResponse();
        doGetRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Sent as GET, and HttpGetTask uses only mRequest.fetchUrl(), so pageNo and memberId can reach
     * the server only through the URL that GetArticlelistRequest builds. Note the argument order
     * pageNo, memberId, the reverse of getBlogArticleList.
     */
    @Override
    public void getArticlelist(Context mContext, int pageNo, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetArticlelistRequest(pageNo, memberId);
        BaseResponse mBaseResponse = new GetArticlelistResponse();
        doGetRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts the praising member and the praised member as two ids in a SaveMemberPraiseRequest.
     */
    @Override
    public void saveMemberPraise(Context mContext, String memberId,
                                 String praiseMemberId, Observer observer) {
        BaseRequest mBaseRequest = new SaveMemberPraiseRequest(memberId,
                praiseMemberId);
        BaseResponse mBaseResponse = new SaveMemberPraiseResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * familyRemark is the free text; familyId selects which relation it is stored on for memberId.
     */
    @Override
    public void updateFamilyRemark(Context mContext, String memberId,
                                   String familyId, String familyRemark, Observer observer) {
        BaseRequest mBaseRequest = new UpdateFamilyRemarkRequest(memberId,
                familyId, familyRemark);
        BaseResponse mBaseResponse = new UpdateFamilyRemarkResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * viewType is a String passed through unchanged alongside the viewer and viewed member ids.
     */
    @Override
    public void viewMemberInfoDetail(Context mContext, String memberId,
                                     String viewMemberId, String viewType, Observer observer) {
        BaseRequest mBaseRequest = new ViewMemberInfoDetailRequest(memberId,
                viewMemberId, viewType);
        BaseResponse mBaseResponse = new ViewMemberInfoDetailResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Latitude and longitude go in the request body as strings given by the caller; doPostRequest
     * separately adds the application's own location as headers, so the two may differ.
     */
    @Override
    public void memberShake(Context mContext, String memberId,
                            String latitude, String longitude, Observer observer) {
        BaseRequest mBaseRequest = new MemberShakeRequest(memberId,
                latitude, longitude);
        BaseResponse mBaseResponse = new MemberShakeResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Ten values are forwarded positionally to UpdateMemberInfoRequest in the listed order;
     * because most are Strings, swapping two arguments still compiles but fills the wrong fields.
     */
    @Override
    public void updateMemberInfo(Context mContext, String memberId,
                                 String headpic, String name, String sex,
                                 String updateMemberInfo, String age,
                                 String city, String intro,
                                 String brushingMethodId, String dentalCareId,
                                 Observer observer) {
        BaseRequest mBaseRequest = new UpdateMemberInfoRequest(memberId, headpic,
                name, sex, updateMemberInfo, age, city,
                intro, brushingMethodId, dentalCareId);
        BaseResponse mBaseResponse = new UpdateMemberInfoResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Builds a multipart UploadRequest from the context and the UpBaseBean list and passes a null
     * listener, so progress is only logged.
     */
    @Override
    public void upLoadHeadPic(Context mContext, List<UpBaseBean> upBaseBeans,
                              Observer observer) {
        BaseMultiDataRequest mBaseRequest = new UploadRequest(mContext, upBaseBeans);
        BaseResponse mBaseResponse = new UploadResponse();
        doMultiDataRequest(mContext, observer, mBaseRequest, mBaseResponse, null);
    }

    /**
     * Same upload as the three-argument overload, with the listener wired into MultiDataTask so
     * the caller sees percentages and can stop the transfer.
     */
    public void upLoadHeadPic(Context mContext, List<UpBaseBean> upBaseBeans,
                              Observer observer, UploadProgressListener mUploadProgressListener) {
        BaseMultiDataRequest mBaseRequest = new UploadRequest(mContext, upBaseBeans);
        BaseResponse mBaseResponse = new UploadResponse();
        doMultiDataRequest(mContext, observer, mBaseRequest, mBaseResponse, mUploadProgressListener);
    }

    /**
     * Posts memberId and expects GetMemberPointsTaskResponse; getMemberPointDetails below uses the
     * same request shape.
     */
    @Override
    public void getMemberPointsTask(Context mContext, String memberId,
                                    Observer observer) {
        BaseRequest mBaseRequest = new GetMemberPointsTaskRequest(memberId);
        BaseResponse mBaseResponse = new GetMemberPointsTaskResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Single-memberId request paired with GetMemberPointDetailsResponse.
     */
    @Override
    public void getMemberPointDetails(Context mContext, String memberId,
                                      Observer observer) {
        BaseRequest mBaseRequest = new GetMemberPointDetailsRequest(memberId);
        BaseResponse mBaseResponse = new GetMemberPointDetailsResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * noticeStatus is an int sent as given; this code does not restrict its range.
     */
    @Override
    public void changeNoticeStatus(Context mContext, String memberId,
                                   int noticeStatus, Observer observer) {
        BaseRequest mBaseRequest = new ChangeNoticeStatusRequest(memberId,
                noticeStatus);
        BaseResponse mBaseResponse = new ChangeNoticeStatusResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * privacyType picks the setting and flag carries its int value, both forwarded unchanged.
     */
    @Override
    public void changePrivacy(Context mContext, String memberId,
                              String privacyType, int flag, Observer observer) {
        BaseRequest mBaseRequest = new ChangePrivacyRequest(memberId,
                privacyType, flag);
        BaseResponse mBaseResponse = new ChangePrivacyResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts the feedback content with the member id; an empty content string is not rejected here.
     */
    @Override
    public void feedback(Context mContext, String memberId, String content, Observer observer) {
        BaseRequest mBaseRequest = new FeedbackRequest(memberId, content);
        BaseResponse mBaseResponse = new FeedbackResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Takes both the requesting member and the member being viewed; the reply type is
     * GetMemberInfoResponse, not the Base variant used by getMemberInfoBase.
     */
    @Override
    public void getMemberInfo(Context mContext, String memberId, String viewMemberId, Observer observer) {
        BaseRequest mBaseRequest = new GetMemberInfoRequest(memberId, viewMemberId);
        BaseResponse mBaseResponse = new GetMemberInfoResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Forwards ten third-party profile values positionally into ThirdPartyLoginRequest and parses
     * the answer as LoginResponse, like the other login calls.
     */
    @Override
    public void thirdPartyLogin(Context mContext, String platformName, String openId,
                                String token, String userName, String sex,
                                String country, String province, String city,
                                String unionid, String headpic, Observer observer) {
        BaseRequest mBaseRequest = new ThirdPartyLoginRequest(platformName,
                openId, token, userName, sex, country, province, city, unionid, headpic);
        BaseResponse mBaseResponse = new LoginResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts the record data string without a label object, so the parsed reply gets whatever label
     * a fresh UploadBrushTeethRecordResponse holds.
     */
    @Override
    public void uploadBrushTeethRecord(Context mContext, String memberId, String data,
                                       Observer observer) {
        BaseRequest mBaseRequest = new UploadBrushTeethRecordRequest(memberId, data);
        BaseResponse mBaseResponse = new UploadBrushTeethRecordResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * The label object is set on the placeholder response, and HttpTask.doInBackground copies it
     * onto the parsed reply, so the observer can tell which upload finished. A reply served by
     * fetchFromCache does not get it.
     */
    public void uploadBrushTeethRecord(Context mContext, String memberId,
                                       String data, LabelDeviceObject mObject, Observer observer) {
        BaseRequest mBaseRequest = new UploadBrushTeethRecordRequest(memberId, data);
        BaseResponse mBaseResponse = new UploadBrushTeethRecordResponse();
        mBaseResponse.setLabelObject(mObject);
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Builds the LabelDeviceObject from deviceId, mac and count, then follows the same path as the
     * overload that takes a ready-made object.
     */
    public void uploadBrushTeethRecord(Context mContext, String memberId,
                                       String data, String deviceId, String mac, int count, Observer observer) {
        BaseRequest mBaseRequest = new UploadBrushTeethRecordRequest(memberId, data);
        UploadBrushTeethRecordResponse mBaseResponse = new UploadBrushTeethRecordResponse();
        mBaseResponse.setLabelObject(new LabelDeviceObject(deviceId, mac, count));
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId; the reply lists connected devices as ConnectedDevicesListResponse.
     */
    @Override
    public void connectedDevicesList(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new ConnectedDevicesListRequest(memberId);
        BaseResponse mBaseResponse = new ConnectedDevicesListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Pairs memberId with macAddress; saveConnectedDeviceNew adds activationType but shares this
     * response type.
     */
    @Override
    public void saveConnectedDevice(Context mContext, String memberId,
                                    String macAddress, Observer observer) {
        BaseRequest mBaseRequest = new SaveConnectedDeviceRequest(memberId,
                macAddress);
        BaseResponse mBaseResponse = new SaveConnectedDeviceResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Sends activationType in addition to the MAC address and parses the reply as
     * SaveConnectedDeviceResponse, the type saveConnectedDevice uses.
     */
    public void saveConnectedDeviceNew(Context mContext, String memberId,
                                       String macAddress, int activationType, Observer observer) {
        BaseRequest mBaseRequest = new SaveConnectedDeviceNewRequest(memberId,
                macAddress, activationType);
        BaseResponse mBaseResponse = new SaveConnectedDeviceResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * The request is built from memberId and day only, and its reply is
     * DayBrushTeethRecordTimeResponse.
     */
    @Override
    public void dayBrushTeethRecordTime(Context mContext, String memberId,
                                        String day, String userId, Observer observer) {
        BaseRequest mBaseRequest = new DayBrushTeethRecordTimeRequest(memberId,
                day);
        BaseResponse mBaseResponse = new DayBrushTeethRecordTimeResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and deviceId in a BindToothBrushUserRequest and returns
     * BindToothBrushUserResponse to the observer.
     */
    @Override
    public void BindToothBrushUser(Context mContext, String memberId,
                                   String deviceId, Observer observer) {
        BaseRequest mBaseRequest = new BindToothBrushUserRequest(memberId,
                deviceId);
        BaseResponse mBaseResponse = new BindToothBrushUserResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * userId names the toothbrush user being claimed for memberId.
     */
    @Override
    public void claimToothBrushUser(Context mContext, String memberId,
                                    String userId, Observer observer) {
        BaseRequest mBaseRequest = new ClaimToothBrushUserRequest(memberId,
                userId);
        BaseResponse mBaseResponse = new ClaimToothBrushUserResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * sex travels as an int while age is a String, and deviceId ties the new user to a brush; all
     * six values are forwarded in order.
     */
    @Override
    public void saveToothBrushUser(Context mContext, String memberId,
                                   String name, int sex, String age,
                                   String headPic, String deviceId, Observer observer) {
        BaseRequest mBaseRequest = new SaveToothBrushUserRequest(memberId,
                name, sex, age, headPic, deviceId);
        BaseResponse mBaseResponse = new SaveToothBrushUserResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Renames the toothbrush user given by userId; the name argument comes before userId in both
     * this signature and the request constructor.
     */
    @Override
    public void updateToothBrushUser(Context mContext, String memberId,
                                     String name, String userId, Observer observer) {
        BaseRequest mBaseRequest = new UpdateToothBrushUserRequest(memberId,
                name, userId);
        BaseResponse mBaseResponse = new UpdateToothBrushUserResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * The reply is parsed as OneDayCountRecordResponse, so observers must handle that type for
     * this call.
     */
    @Override
    public void oneCountBrushTeethRecord(Context mContext, String memberId,
                                         String recordId, Observer observer) {
        BaseRequest mBaseRequest = new OneCountBrushTeethRecordRequest(
                memberId, recordId);
        BaseResponse mBaseResponse = new OneDayCountRecordResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * connectionId, not a MAC address, selects the link to remove for memberId.
     */
    @Override
    public void deleteConnectedDevice(Context mContext, String memberId,
                                      String connectionId, Observer observer) {
        BaseRequest mBaseRequest = new DeleteConnectedDeviceRequest(memberId,
                connectionId);
        BaseResponse mBaseResponse = new DeleteConnectedDeviceResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts the new family name for familyId with memberId as the acting member.
     */
    @Override
    public void updateFamilyName(Context mContext, String memberId,
                                 String familyId, String name, Observer observer) {
        BaseRequest mBaseRequest = new UpdateFamilyNameRequest(memberId,
                familyId, name);
        BaseResponse mBaseResponse = new UpdateFamilyNameResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and familyId; the result arrives as DropOutFamilyResponse.
     */
    @Override
    public void dropOutFamily(Context mContext, String memberId,
                              String familyId, Observer observer) {
        BaseRequest mBaseRequest = new DropOutFamilyRequest(memberId,
                familyId);
        BaseResponse mBaseResponse = new DropOutFamilyResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Family points records for familyId, requested on behalf of memberId.
     */
    @Override
    public void getFamilyPointsRecords(Context mContext, String memberId,
                                       String familyId, Observer observer) {
        BaseRequest mBaseRequest = new GetFamilyPointsRecordsRequest(memberId,
                familyId);
        BaseResponse mBaseResponse = new GetFamilyPointsRecordsResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Same memberId and familyId pair as getFamilyPointsRecords, but paired with the record-list
     * response.
     */
    @Override
    public void getMemberFamilyRecordList(Context mContext, String memberId,
                                          String familyId, Observer observer) {
        BaseRequest mBaseRequest = new GetMemberFamilyRecordListRequest(
                memberId, familyId);
        BaseResponse mBaseResponse = new GetMemberFamilyRecordListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * applyStatus is an int answer for the application from applicantMemberId, sent with memberId
     * as the deciding member.
     */
    @Override
    public void applyStatusForFamily(Context mContext, String memberId,
                                     String applicantMemberId, int applyStatus, Observer observer) {
        BaseRequest mBaseRequest = new ApplyStatusForFamilyRequest(memberId,
                applicantMemberId, applyStatus);
        BaseResponse mBaseResponse = new ApplyStatusForFamilyResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * dateTime is forwarded as a String, so its format is fixed by the caller and the request
     * type.
     */
    @Override
    public void getPushSysNoticesList(Context mContext, String memberId,
                                      String dateTime, Observer observer) {
        BaseRequest mBaseRequest = new GetPushSysNoticesListRequest(memberId,
                dateTime);
        BaseResponse mBaseResponse = new GetPushSysNoticesListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId in a VersionRequest and expects VersionResponse; the app version itself also
     * travels in the version header.
     */
    public void getVersion(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new VersionRequest(memberId);
        BaseResponse mBaseResponse = new VersionResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * dayTime selects the day and viewMemberId whose records are listed; memberId names the
     * requester.
     */
    @Override
    public void brushTeethRecordList(Context mContext, String memberId,
                                     String dayTime, String viewMemberId, Observer observer) {
        BaseRequest mBaseRequest = new BrushTeethRecordListRequest(memberId,
                dayTime, viewMemberId);
        BaseResponse mBaseResponse = new BrushTeethRecordListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * level and sex are ints and dateTime and recordId Strings, forwarded in that order to
     * GetShareBrushTeethRecordRequest.
     */
    @Override
    public void getShareBrushTeethRecord(Context mContext, String memberId,
                                         String dateTime, int level, int sex, String recordId,
                                         Observer observer) {
        BaseRequest mBaseRequest = new GetShareBrushTeethRecordRequest(memberId,
                dateTime, level, sex, recordId);
        BaseResponse mBaseResponse = new GetShareBrushTeethRecordResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Single-memberId request for GetNewDeviceOTAVersionResponse; the list variant is
     * getNewDeviceOTAVersionList.
     */
    @Override
    public void getNewDeviceOTAVersion(Context mContext, String memberId,
                                       Observer observer) {
        BaseRequest mBaseRequest = new GetNewDeviceOTAVersionRequest(memberId);
        BaseResponse mBaseResponse = new GetNewDeviceOTAVersionResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects ShownAchievementResponse.
     */
    @Override
    public void getShownAchievement(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new ShownAchievementRequest(memberId);
        BaseResponse mBaseResponse = new ShownAchievementResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Takes memberId before pageNo, the reverse of getArticlelist, and unlike that call goes out
     * as a POST with the standard headers.
     */
    @Override
    public void getBlogArticleList(Context mContext, String memberId, int pageNo,
                                   Observer observer) {
        BaseRequest mBaseRequest = new GetBlogArticleListRequest(memberId,
                pageNo);
        BaseResponse mBaseResponse = new GetBlogArticleListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Same memberId and dateTime shape as getPushSysNoticesList, paired with
     * GetPushNoticesRecordResponse.
     */
    @Override
    public void getPushNoticesRecord(Context mContext, String memberId,
                                     String dateTime, Observer observer) {
        BaseRequest mBaseRequest = new GetPushNoticesRecordRequest(memberId,
                dateTime);
        BaseResponse mBaseResponse = new GetPushNoticesRecordResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * yearMonth is a String naming the month; viewMemberId selects whose records are counted.
     */
    @Override
    public void brushTeethEligibleTimesByMonth(Context mContext,
                                               String memberId, String viewMemberId, String yearMonth,
                                               Observer observer) {
        BaseRequest mBaseRequest = new BrushTeethEligibleTimesByMonthRequest(
                memberId, viewMemberId, yearMonth);
        BaseResponse mBaseResponse = new BrushTeethEligibleTimesByMonthResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Takes the same three values as brushTeethEligibleTimesByMonth but builds a different request
     * and response pair.
     */
    @Override
    public void adhereToAFewDaysByMonth(Context mContext, String memberId,
                                        String viewMemberId, String yearMonth, Observer observer) {
        BaseRequest mBaseRequest = new AdhereToAFewDaysByMonthRequest(memberId,
                viewMemberId, yearMonth);
        BaseResponse mBaseResponse = new AdhereToAFewDaysByMonthResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Fifteen values are passed positionally into MemberRegisterOrBindRequest; the sex int sits
     * between userName and headPic, and the order must match the request constructor.
     */
    @Override
    public void memberRegisterOrBind(Context mContext, String memberId, String areaCode,
                                     String telephone, String validcode, String macAddress,
                                     String platformName, String openId, String token,
                                     String userName, int sex, String headPic, String age,
                                     String country, String province, String unionid, Observer observer) {
        BaseRequest mBaseRequest = new MemberRegisterOrBindRequest(memberId,
                areaCode, telephone, validcode, macAddress, platformName,
                openId, token, userName, sex, headPic, age, country, province, unionid);
        BaseResponse mBaseResponse = new MemberRegisterOrBindResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects GetIsUnreadMessageNoteResponse.
     */
    @Override
    public void getIsUnreadMessageNote(Context mContext, String memberId,
                                       Observer observer) {
        BaseRequest mBaseRequest = new GetIsUnreadMessageNoteRequest(memberId);
        BaseResponse mBaseResponse = new GetIsUnreadMessageNoteResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * behaviorType is a String passed through unchanged.
     */
    @Override
    public void completeBehavior(Context mContext, String memberId,
                                 String behaviorType, Observer observer) {
        BaseRequest mBaseRequest = new CompleteBehaviorRequest(memberId,
                behaviorType);
        BaseResponse mBaseResponse = new CompleteBehaviorResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * power and firmwareVersion are Strings, so the caller formats them; macAddress identifies the
     * device.
     */
    @Override
    public void updateDeviceInfo(Context mContext, String memberId,
                                 String macAddress, String name, String power,
                                 String firmwareVersion, Observer observer) {
        BaseRequest mBaseRequest = new UpdateDeviceInfoRequest(memberId,
                macAddress, name, power, firmwareVersion);
        BaseResponse mBaseResponse = new UpdateDeviceInfoResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * roomNum is sent as a String, so leading zeros the caller includes are kept.
     */
    @Override
    public void findBrushingActivity(Context mContext, String memberId,
                                     String roomNum, Observer observer) {
        BaseRequest mBaseRequest = new FindBrushingActivityRequest(memberId,
                roomNum);
        BaseResponse mBaseResponse = new FindBrushingActivityResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId for GetBrushingActivityRuleListResponse; the rule ids it returns are what
     * createBrushingActivity takes as activityRuleId.
     */
    @Override
    public void getBrushingActivityRuleList(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetBrushingActivityRuleListRequest(memberId);
        BaseResponse mBaseResponse = new GetBrushingActivityRuleListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * startTime and endTime are Strings whose format this code does not check; activityRuleId
     * picks the rule.
     */
    @Override
    public void createBrushingActivity(Context mContext, String memberId,
                                       String name, String activityRuleId,
                                       String startTime, String endTime, Observer observer) {
        BaseRequest mBaseRequest = new CreateBrushingActivityRequest(memberId,
                name, activityRuleId, startTime, endTime);
        BaseResponse mBaseResponse = new CreateBrushingActivityResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * pageNo and activityType are ints forwarded in that order.
     */
    @Override
    public void getMemberJoinBrushingActivityList(Context mContext, String memberId, int pageNo, int activityType, Observer observer) {
        BaseRequest mBaseRequest = new GetMemberJoinBrushingActivityListRequest(memberId, pageNo, activityType);
        BaseResponse mBaseResponse = new GetMemberJoinBrushingActivityListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and activityId; exitBrushingActivity uses the same pair.
     */
    @Override
    public void joinBrushingActivity(Context mContext, String memberId, String activityId, Observer observer) {
        BaseRequest mBaseRequest = new JoinBrushingActivityRequest(memberId, activityId);
        BaseResponse mBaseResponse = new JoinBrushingActivityResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Same memberId and activityId pair as joinBrushingActivity, with its own request and response
     * types.
     */
    @Override
    public void exitBrushingActivity(Context mContext, String memberId, String activityId, Observer observer) {
        BaseRequest mBaseRequest = new ExitBrushingActivityRequest(memberId, activityId);
        BaseResponse mBaseResponse = new ExitBrushingActivityResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * receiveMemberId is the member the reminder goes to; memberId is the sender.
     */
    @Override
    public void remindsTheSynData(Context mContext, String memberId, String receiveMemberId, Observer observer) {
        BaseRequest mBaseRequest = new RemindsTheSynDataRequest(memberId, receiveMemberId);
        BaseResponse mBaseResponse = new RemindsTheSynDataResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Same arguments as getNewBrushingActivityDetails; only the request and response classes
     * differ.
     */
    @Override
    public void getBrushingActivityDetails(Context mContext, String memberId, String activityId, int pageNo, Observer observer) {
        BaseRequest mBaseRequest = new GetBrushingActivityDetailsRequest(memberId, activityId, pageNo);
        BaseResponse mBaseResponse = new GetBrushingActivityDetailsResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Paged by pageNo like getBrushingActivityDetails, but built on the New request and response
     * types.
     */
    @Override
    public void getNewBrushingActivityDetails(Context mContext, String memberId, String activityId, int pageNo, Observer observer) {
        BaseRequest mBaseRequest = new GetNewBrushingActivityDetailsRequest(memberId, activityId, pageNo);
        BaseResponse mBaseResponse = new GetNewBrushingActivityDetailsResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects GetBrushingMethodListResponse; its ids are what updateMemberInfo
     * and bindMember take as brushingMethodId.
     */
    @Override
    public void getBrushingMethodList(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetBrushingMethodListRequest(memberId);
        BaseResponse mBaseResponse = new GetBrushingMethodListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * language here is an explicit request field chosen by the caller, separate from the language
     * header doPostRequest fills from the device.
     */
    @Override
    public void getDump(Context mContext, String uid, String token, String language, Observer observer) {
        BaseRequest mBaseRequest = new DumpUrlRequest(uid, token, language);
        BaseResponse mBaseResponse = new DumpUrlResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Deletes the record named by recordId for memberId.
     */
    @Override
    public void deleteOneCountRecord(Context mContext, String memberId,
                                     String recordId, Observer observer) {
        BaseRequest mBaseRequest = new DeleteOneCountRecordRequest(memberId,
                recordId);
        BaseResponse mBaseResponse = new DeleteOneCountRecordResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * selectType is an int forwarded after pageNo.
     */
    @Override
    public void getOralConsultantList(Context mContext, String memberId, int pageNo,
                                      int selectType, Observer observer) {
        BaseRequest mBaseRequest = new GetOralConsultantListRequest(memberId,
                pageNo, selectType);
        BaseResponse mBaseResponse = new GetOralConsultantListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and doctorId; the reply is GetDoctorDetailsResponse.
     */
    @Override
    public void getDoctorDetails(Context mContext, String memberId,
                                 String doctorId, Observer observer) {
        BaseRequest mBaseRequest = new GetDoctorDetailsRequest(memberId,
                doctorId);
        BaseResponse mBaseResponse = new GetDoctorDetailsResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * searchName goes to SearchOralConsultantListRequest as given.
     */
    @Override
    public void searchOralConsultantList(Context mContext, String memberId,
                                         String searchName, Observer observer) {
        BaseRequest mBaseRequest = new SearchOralConsultantListRequest(
                memberId, searchName);
        BaseResponse mBaseResponse = new SearchOralConsultantListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts doctorId for memberId and expects ExchangeOralConsultantResponse.
     */
    @Override
    public void exchangeOralConsultant(Context mContext, String memberId,
                                       String doctorId, Observer observer) {
        BaseRequest mBaseRequest = new ExchangeOralConsultantRequest(memberId,
                doctorId);
        BaseResponse mBaseResponse = new ExchangeOralConsultantResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Same memberId and doctorId pair as exchangeOralConsultant, with the remove request type.
     */
    @Override
    public void removeOralConsultant(Context mContext, String memberId,
                                     String doctorId, Observer observer) {
        BaseRequest mBaseRequest = new RemoveOralConsultantRequest(memberId,
                doctorId);
        BaseResponse mBaseResponse = new RemoveOralConsultantResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Paged list; pageNo is forwarded unchanged, including zero or negative values.
     */
    @Override
    public void getHistoryAdvisoryList(Context mContext, String memberId,
                                       int pageNo, Observer observer) {
        BaseRequest mBaseRequest = new GetHistoryAdvisoryListRequest(memberId,
                pageNo);
        BaseResponse mBaseResponse = new GetHistoryAdvisoryListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * ask and askpic are the question text and picture value; pid is passed unchanged after
     * doctorId.
     */
    @Override
    public void addAdvisory(Context mContext, String memberId, String ask,
                            String askpic, String doctorId, String pid, Observer observer) {
        BaseRequest mBaseRequest = new AddAdvisoryRequest(memberId, ask,
                askpic, doctorId, pid);
        BaseResponse mBaseResponse = new AddAdvisoryResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * score is an int sent as given; msgId ties the evaluation to one message.
     */
    @Override
    public void addEvaluation(Context mContext, String memberId,
                              String doctorId, int score, String msgId, Observer observer) {
        BaseRequest mBaseRequest = new AddEvaluationRequest(memberId,
                doctorId, score, msgId);
        BaseResponse mBaseResponse = new AddEvaluationResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * askId names the question whose details are fetched.
     */
    @Override
    public void getAdvisoryDetails(Context mContext, String memberId,
                                   String askId, Observer observer) {
        BaseRequest mBaseRequest = new GetAdvisoryDetailsRequest(memberId,
                askId);
        BaseResponse mBaseResponse = new GetAdvisoryDetailsResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * msgId identifies which advisory message is marked solved.
     */
    @Override
    public void advisorySolved(Context mContext, String memberId,
                               String msgId, Observer observer) {
        BaseRequest mBaseRequest = new AdvisorySolvedRequest(memberId,
                msgId);
        BaseResponse mBaseResponse = new AdvisorySolvedResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Sends doctorId and msgId together so the reply is scoped to one advisory message.
     */
    @Override
    public void getAdvisoryPoints(Context mContext, String memberId, String doctorId,
                                  String msgId, Observer observer) {
        BaseRequest mBaseRequest = new GetAdvisoryPointsRequest(memberId, doctorId, msgId);
        BaseResponse mBaseResponse = new GetAdvisoryPointsResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId for GetMemberInfoBaseResponse, the smaller counterpart of getMemberInfo that
     * takes no viewed member.
     */
    @Override
    public void getMemberInfoBase(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetMemberInfoBaseRequest(memberId);
        BaseResponse mBaseResponse = new GetMemberInfoBaseResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * The response class comes from the bean package, unlike the other response types here, but
     * the dispatch is the same.
     */
    @Override
    public void getDentalCareList(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetDentalCareListRequest(memberId);
        BaseResponse mBaseResponse = new GetDentalCareListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * dentalCareId selects the parent list whose children are returned.
     */
    @Override
    public void getDentalCareChildList(Context mContext, String memberId,
                                       String dentalCareId, Observer observer) {
        BaseRequest mBaseRequest = new GetDentalCareChildListRequest(memberId,
                dentalCareId);
        BaseResponse mBaseResponse = new GetDentalCareChildListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * dentalCareChildId comes before dentalCareId in both this signature and the request;
     * startTime is a caller-formatted String.
     */
    @Override
    public void addDentalCareMethod(Context mContext, String memberId,
                                    String dentalCareChildId, String dentalCareId, String startTime, String doctorId,
                                    Observer observer) {
        BaseRequest mBaseRequest = new AddDentalCareMethodRequest(memberId,
                dentalCareChildId, dentalCareId, startTime, doctorId);
        BaseResponse mBaseResponse = new AddDentalCareMethodResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects DentalFeedbackReminderResponse.
     */
    @Override
    public void dentalFeedbackReminder(Context mContext, String memberId,
                                       Observer observer) {
        BaseRequest mBaseRequest = new DentalFeedbackReminderRequest(memberId);
        BaseResponse mBaseResponse = new DentalFeedbackReminderResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * cancelType is an int forwarded with papersId unchanged.
     */
    @Override
    public void cancelDentalFeedbackReminder(Context mContext, String memberId,
                                             String papersId, int cancelType, Observer observer) {
        BaseRequest mBaseRequest = new CancelDentalFeedbackReminderRequest(memberId,
                papersId, cancelType);
        BaseResponse mBaseResponse = new CancelDentalFeedbackReminderResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * pageNo comes before dentalMethodId here, and the order must match the request constructor.
     */
    @Override
    public void getDentalMethodMsgDetailsList(Context mContext, String memberId, int pageNo,
                                              String dentalMethodId, Observer observer) {
        BaseRequest mBaseRequest = new GetDentalMethodMsgDetailsListRequest(memberId,
                pageNo, dentalMethodId);
        BaseResponse mBaseResponse = new GetDentalMethodMsgDetailsListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Paged by pageNo for memberId.
     */
    @Override
    public void getDentalMethodList(Context mContext, String memberId, int pageNo, Observer observer) {
        BaseRequest mBaseRequest = new GetDentalMethodListRequest(memberId, pageNo);
        BaseResponse mBaseResponse = new GetDentalMethodListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * sendMemberType is an int sent before the method id and message content.
     */
    @Override
    public void addDentalMethodMsg(Context mContext, String memberId, int sendMemberType,
                                   String dentalMethodId, String content, Observer observer) {
        BaseRequest mBaseRequest = new AddDentalMethodMsgRequest(memberId, sendMemberType,
                dentalMethodId, content);
        BaseResponse mBaseResponse = new AddDentalMethodMsgResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects GetBrushingActivityEndResultResponse.
     */
    @Override
    public void getBrushingActivityEndResult(Context mContext, String memberId,
                                             Observer observer) {
        BaseRequest mBaseRequest = new GetBrushingActivityEndResultRequest(
                memberId);
        BaseResponse mBaseResponse = new GetBrushingActivityEndResultResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Singular Detail variant: takes activityId but no pageNo.
     */
    @Override
    public void getBrushingActivityDetail(Context mContext, String memberId,
                                          String activityId, Observer observer) {
        BaseRequest mBaseRequest = new GetBrushingActivityDetailRequest(
                memberId, activityId);
        BaseResponse mBaseResponse = new GetBrushingActivityDetailResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * doctorId scopes the reminder records to one doctor.
     */
    @Override
    public void getDoctorRemindNoticesRecord(Context mContext,
                                             String memberId, String doctorId, Observer observer) {
        BaseRequest mBaseRequest = new GetDoctorRemindNoticesRecordRequest(
                memberId, doctorId);
        BaseResponse mBaseResponse = new GetDoctorRemindNoticesRecordResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects GetChallengeTaskListResponse.
     */
    @Override
    public void getChallengeTaskList(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetChallengeTaskListRequest(memberId);
        BaseResponse mBaseResponse = new GetChallengeTaskListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Same single-memberId shape as getMemberNoviceTask, with the list request and response types.
     */
    @Override
    public void getNoviceTaskList(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetNoviceTaskListRequest(memberId);
        BaseResponse mBaseResponse = new GetNoviceTaskListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects GetMemberNoviceTaskResponse.
     */
    @Override
    public void getMemberNoviceTask(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetMemberNoviceTaskRequest(memberId);
        BaseResponse mBaseResponse = new GetMemberNoviceTaskResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects GetMemberStatusDateResponse.
     */
    @Override
    public void getMemberStatusDate(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetMemberStatusDateRequest(memberId);
        BaseResponse mBaseResponse = new GetMemberStatusDateResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * viewMemberId selects whose device record and habit are returned.
     */
    @Override
    public void getOneDeviceRecordAndMemberHabit(Context mContext,
                                                 String memberId, String viewMemberId, Observer observer) {
        BaseRequest mBaseRequest = new GetOneDeviceRecordAndMemberHabitRequest(
                memberId, viewMemberId);
        BaseResponse mBaseResponse = new GetOneDeviceRecordAndMemberHabitResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects ConnectedDevicesAndMemberListResponse.
     */
    @Override
    public void connectedDevicesAndMemberList(Context mContext, String memberId,
                                              Observer observer) {
        BaseRequest mBaseRequest = new ConnectedDevicesAndMemberListRequest(
                memberId);
        BaseResponse mBaseResponse = new ConnectedDevicesAndMemberListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * type is an int filter forwarded after pageNo.
     */
    @Override
    public void getChallengeList(Context mContext, String memberId, int pageNo, int type, Observer observer) {
        BaseRequest mBaseRequest = new GetChallengeListRequest(memberId, pageNo, type);
        BaseResponse mBaseResponse = new GetChallengeListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * sex is an int while age, handHeldHabit and brushingMethodId are Strings; deviceId is the
     * last field and links the child to a brush.
     */
    @Override
    public void createChildMember(Context mContext, String memberId,
                                  String userName, int sex, String age, String handHeldHabit, String brushingMethodId, String headPic, String deviceId, Observer observer) {
        BaseRequest mBaseRequest = new CreateChildMemberRequest(memberId,
                userName, sex, age, handHeldHabit, brushingMethodId, headPic, deviceId);
        BaseResponse mBaseResponse = new CreateChildMemberResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * bindMemberId is the member the device is attached to, and memberId is the acting account.
     */
    @Override
    public void bindDeviceToMember(Context mContext, String memberId,
                                   String deviceId, String bindMemberId, Observer observer) {
        BaseRequest mBaseRequest = new BindDeviceToMemberRequest(memberId,
                deviceId, bindMemberId);
        BaseResponse mBaseResponse = new BindDeviceToMemberResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects FindHomeResponse.
     */
    @Override
    public void findHome(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new FindHomeRequest(memberId);
        BaseResponse mBaseResponse = new FindHomeResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and videoId and expects VideoDetailsResponse.
     */
    @Override
    public void videoDetails(Context mContext, String memberId, String videoId,
                             Observer observer) {
        BaseRequest mBaseRequest = new VideoDetailsRequest(memberId, videoId);
        BaseResponse mBaseResponse = new VideoDetailsResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects VideoListResponse.
     */
    @Override
    public void videoList(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new VideoListRequest(memberId);
        BaseResponse mBaseResponse = new VideoListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * tabName selects the category and pageNo the page.
     */
    @Override
    public void pageQueryBlogArticle(Context mContext, String memberId, String tabName, int pageNo,
                                     Observer observer) {
        BaseRequest mBaseRequest = new PageQueryBlogArticleRequest(memberId, tabName, pageNo);
        BaseResponse mBaseResponse = new PageQueryBlogArticleResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * The New variant needs only recordId, without the date, level and sex used by
     * getShareBrushTeethRecord.
     */
    @Override
    public void getNewShareBrushTeethRecord(Context mContext, String memberId,
                                            String recordId, Observer observer) {
        BaseRequest mBaseRequest = new GetNewShareBrushTeethRecordRequest(
                memberId, recordId);
        BaseResponse mBaseResponse = new GetNewShareBrushTeethRecordResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Paged by pageNo for memberId.
     */
    @Override
    public void getOfficialActivitys(Context mContext, String memberId, int pageNo, Observer observer) {
        BaseRequest mBaseRequest = new GetOfficialActivitysRequest(memberId, pageNo);
        BaseResponse mBaseResponse = new GetOfficialActivitysResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * noviceId names the task whose reward is claimed.
     */
    @Override
    public void receiveNoviceTaskReward(Context mContext, String memberId, String noviceId, Observer observer) {
        BaseRequest mBaseRequest = new ReceiveNoviceTaskRewardRequest(memberId, noviceId);
        BaseResponse mBaseResponse = new ReceiveNoviceTaskRewardResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * status comes before pageNo in this signature and the request.
     */
    @Override
    public void receiveAwardList(Context mContext, String memberId, int status, int pageNo,
                                 Observer observer) {
        BaseRequest mBaseRequest = new ReceiveAwardListRequest(memberId,
                status, pageNo);
        BaseResponse mBaseResponse = new ReceiveAwardListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Paged ranking request for memberId.
     */
    @Override
    public void nationalBrushingRankings(Context mContext, String memberId, int pageNo, Observer observer) {
        BaseRequest mBaseRequest = new NationalBrushingRankingsRequest(memberId, pageNo);
        BaseResponse mBaseResponse = new NationalBrushingRankingsResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and videoId and expects GetBrushVideoResponse.
     */
    @Override
    public void getBrushVideo(Context mContext, String memberId,
                              String videoId, Observer observer) {
        BaseRequest mBaseRequest = new GetBrushVideoRequest(memberId, videoId);
        BaseResponse mBaseResponse = new GetBrushVideoResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Paged by pageNo for memberId.
     */
    @Override
    public void getBrushingChallengeResult(Context mContext, String memberId,
                                           int pageNo, Observer observer) {
        BaseRequest mBaseRequest = new GetBrushingChallengeResultRequest(memberId, pageNo);
        BaseResponse mBaseResponse = new GetBrushingChallengeResultResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects GetNewDeviceOTAVersionListResponse.
     */
    @Override
    public void getNewDeviceOTAVersionList(Context mContext,
                                           String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetNewDeviceOTAVersionListRequest(
                memberId);
        BaseResponse mBaseResponse = new GetNewDeviceOTAVersionListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * macAddress names the device whose binding state is checked.
     */
    @Override
    public void deviceIsBound(Context mContext, String memberId,
                              String macAddress, Observer observer) {
        BaseRequest mBaseRequest = new DeviceIsBoundRequest(memberId, macAddress);
        BaseResponse mBaseResponse = new DeviceIsBoundResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * viewMemberId selects whose records are summarised.
     */
    @Override
    public void oneCountRecordAllDetailsHome(Context mContext,
                                             String memberId, String viewMemberId, Observer observer) {
        BaseRequest mBaseRequest = new OneCountRecordAllDetailsHomeRequest(
                memberId, viewMemberId);
        BaseResponse mBaseResponse = new OneCountRecordAllDetailsHomeResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * recordId names the record being confirmed.
     */
    @Override
    public void confirmAddBrush(Context mContext, String memberId,
                                String recordId, Observer observer) {
        BaseRequest mBaseRequest = new ConfirmAddBrushRequest(memberId,
                recordId);
        BaseResponse mBaseResponse = new ConfirmAddBrushResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * aid names the article whose browse is recorded.
     */
    @Override
    public void addBlogBrowse(Context mContext, String memberId,
                              String aid, Observer observer) {
        BaseRequest mBaseRequest = new AddBlogBrowseRequest(memberId,
                aid);
        BaseResponse mBaseResponse = new AddBlogBrowseResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects GetAllTeethInfoResponse.
     */
    @Override
    public void getAllTeethInfo(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetAllTeethInfoRequest(
                memberId);
        BaseResponse mBaseResponse = new GetAllTeethInfoResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts the record data string like uploadBrushTeethRecord but with its own request and
     * response types and no label object.
     */
    @Override
    public void uploadWithBrushTeethRecord(Context mContext, String memberId,
                                           String data,
                                           Observer observer) {
        BaseRequest mBaseRequest = new UploadWithBrushTeethRecordRequest(memberId, data);
        BaseResponse mBaseResponse = new UploadWithBrushTeethRecordResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Same memberId and viewMemberId pair as oneCountRecordAllDetailsHome, with the More types.
     */
    @Override
    public void moreCountRecordAllDetailsHome(Context mContext,
                                              String memberId, String viewMemberId, Observer observer) {
        BaseRequest mBaseRequest = new MoreCountRecordAllDetailsHomeRequest(memberId, viewMemberId);
        BaseResponse mBaseResponse = new MoreCountRecordAllDetailsHomeResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * recordId picks a single record rather than a viewed member.
     */
    public void oneCountRecordDetailsHome(Context mContext, String memberId,
                                          String recordId, Observer observer) {
        BaseRequest mBaseRequest = new OneCountRecordDetailsHomeRequest(memberId, recordId);
        BaseResponse mBaseResponse = new OneCountRecordDetailsHomeResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects HomeResponse.
     */
    @Override
    public void home(Context mContext, String memberId,
                     Observer observer) {
        BaseRequest mBaseRequest = new HomeRequest(memberId);
        BaseResponse mBaseResponse = new HomeResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * dugOfCoinsRecordId names the record whose coins are received.
     */
    @Override
    public void getReceivingCoins(Context mContext, String memberId, String dugOfCoinsRecordId, Observer observer) {
        BaseRequest mBaseRequest = new GetReceivingCoinsRequest(memberId, dugOfCoinsRecordId);
        BaseResponse mBaseResponse = new GetReceivingCoinsResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects GetCalculatedRuleResponse.
     */
    @Override
    public void getCalculatedRule(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetCalculatedRuleRequest(memberId);
        BaseResponse mBaseResponse = new GetCalculatedRuleResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Paged by pageNo for memberId.
     */
    @Override
    public void walletHome(Context mContext, String memberId, int pageNo, Observer observer) {
        BaseRequest mBaseRequest = new WalletHomeRequest(memberId, pageNo);
        BaseResponse mBaseResponse = new WalletHomeResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects GetDeviceListResponse.
     */
    @Override
    public void getDeviceList(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetDeviceListRequest(memberId);
        BaseResponse mBaseResponse = new GetDeviceListResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects GetCalculatedRecordsResponse.
     */
    @Override
    public void getCalculatedRecords(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetCalculatedRecordsRequest(memberId);
        BaseResponse mBaseResponse = new GetCalculatedRecordsResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * deviceNote, handHeldHabit and brushingMethodId are Strings forwarded in order after
     * deviceId.
     */
    @Override
    public void updateDeviceNote(Context mContext, String memberId, String deviceId,
                                 String deviceNote, String handHeldHabit, String brushingMethodId, Observer observer) {
        BaseRequest mBaseRequest = new UpdateDeviceNoteRequest(memberId, deviceId, deviceNote, handHeldHabit, brushingMethodId);
        BaseResponse mBaseResponse = new UpdateDeviceNoteResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Takes the same note, habit and method values as updateDeviceNote but names the device by
     * macAddress.
     */
    @Override
    public void bindMember(Context mContext, String memberId, String macAddress, String deviceNote,
                           String handHeldHabit, String brushingMethodId, Observer observer) {
        BaseRequest mBaseRequest = new BindMemberRequest(memberId, macAddress, deviceNote,
                handHeldHabit, brushingMethodId);
        BaseResponse mBaseResponse = new BindMemberResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Parsed as ShareResponse, the type shareScore and shareBrushImage also use, so the observer
     * tells these three apart by the call it made.
     */
    @Override
    public void shareBrushVideo(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new ShareBrushVideoRequest(memberId);
        BaseResponse mBaseResponse = new ShareResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Posts memberId and expects GetBulletMessageResponse.
     */
    @Override
    public void getBulletMessage(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new GetBulletMessageRequest(memberId);
        BaseResponse mBaseResponse = new GetBulletMessageResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Shares the ShareResponse type with shareBrushVideo and shareBrushImage.
     */
    public void shareScore(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new ShareScoreRequest(memberId);
        BaseResponse mBaseResponse = new ShareResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }


    /**
     * Same memberId-only shape and ShareResponse type as shareScore.
     */
    public void shareBrushImage(Context mContext, String memberId, Observer observer) {
        BaseRequest mBaseRequest = new ShareBrushImageRequest(memberId);
        BaseResponse mBaseResponse = new ShareResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * recordId names the existing record and data carries the content, forwarded in that order.
     */
    public void uploadFillBrushTeethRecord(Context mContext, String memberId, String recordId,
                                           String data, Observer observer) {
        BaseRequest mBaseRequest = new UploadFillBrushTeethRecordRequest(memberId, recordId, data);
        BaseResponse mBaseResponse = new UploadFillBrushTeethRecordResponse();
        doPostRequest(mContext, observer, mBaseRequest, mBaseResponse);
    }

    /**
     * Keeps HttpTask's fields, cancel, fetchFromCache and onPostExecute but replaces the
     * background step with a GET of the request URL. Unlike HttpTask it copies no timing or label
     * object onto the parsed reply, and on failure errorMessage keeps the exception text.
     */
    protected class HttpGetTask extends HttpTask {

        public HttpGetTask(Context context, BaseRequest request, BaseResponse response, Observer observer) {
            super(context, request, response, observer);
        }

        /**
         * Passes tipId through to the base task unchanged.
         */
        public HttpGetTask(Context context, int tipId, BaseRequest request, BaseResponse response, Observer observer) {
            super(context, tipId, request, response, observer);
        }


        /**
         * Picks one of three sources: the network when isRequestNetwork is set, the cache when
         * isRequestFromCache is set, otherwise the local database through getByDB. Every step
         * re-checks isCanceled, so a task cancelled part-way stops changing its response.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // A request flagged for both cache and network is served from cache only; the flag
            // stays cleared on the request object afterwards.
            if (mRequest.isRequestFromCache) {
                mRequest.isRequestNetwork = false;
            }

            // Cancelled before it started: nothing is fetched and the placeholder response stays
            // as created.
            if (isCanceled) {
                LogUtils.i("http Task canceld");
            } else {
                LogUtils.i("http Request:" + mRequest.toString());
                if (mRequest.isRequestNetwork) {
                    // Offline: the cached reply, if any, replaces the placeholder, and
                    // innerErrorCode -1 with the network_is_not_available text tells the observer
                    // the data is not fresh.
                    if (!ToolUtils.isNetworkAvailable(mContext)) {
                        if (!isCanceled) {
                            super.fetchFromCache();
                            mResponse.setMsg(mContext.getResources().getString(R.string.network_is_not_available));
                            mResponse.innerErrorCode = -1;
                        }
                    } else {
                        // Kept in the field so cancel() can disconnect the GET while it is in
                        // progress.
                        wrapper = new HttpConnectWrapper(mContext);
                        wrapper.initURL(mRequest.fetchUrl());
                        LogUtils.i("request url:" + mRequest.fetchUrl());

                        InputStream is = null;
                        try {
                            String str = null;
                            Hashtable<String, String> heads = null;

                            if (isCompress) {
                                heads = new Hashtable<String, String>();
                                heads.put("accept-encoding", "gzip");
                            }

                            if (heads == null) {
                                heads = new Hashtable<String, String>();
                            }
                            //消息类型：固定值
                            heads.put("Mobile-Type ", "ANDROID");
                            //Basic认证标识
                            heads.put("Mobile-Token", "ANDROID");
                            //系统语言
                            heads.put("Accept-Language", "");

                            // This cancel check keeps a task cancelled during setup from opening a
                            // connection.
                            if (!isCanceled) {
                                is = wrapper.httpGet(mRequest.fetchUrl(), null);
                                str = getStreamString(wrapper, is);
                                LogUtils.i("http server:" + str);
                                // parse returns a new response object; the placeholder's flag is
                                // copied across before the swap so it survives.
                                BaseResponse temp = (BaseResponse) mResponse.parse(str);
                                temp.flag = mResponse.flag;
                                mResponse = temp;
                                // An errorCode still at Integer.MIN_VALUE after parsing is taken
                                // as success and rewritten to 200, so such a reply is saved below
                                // too.
                                if (temp.errorCode == Integer.MIN_VALUE) {
                                    temp.errorCode = 200;
                                }
                            }


                            // 保存到数据库
                            if (!isCanceled && mResponse.errorCode == 200) {
                                // Only a 200 reply of a task not cancelled is stored, both through
                                // saveToDB and as the raw body text in the cache, which is what
                                // later cache or DB requests read back.
                                mResponse.saveToDB(
                                        mDB,
                                        mRequest
                                );
                                mResponse.saveToCache(str, mRequest);
                            }
                        } catch (Exception e) {
                            // Logs the failure; the code below decides whether cached data is
                            // loaded before the error marks are set.
                            LogUtils.w("doInBackground", e);

                            // Only a refused or timed-out connection loads the cached copy; other
                            // exceptions, a parse failure for example, keep the current response.
                            if (e instanceof ConnectException
                                    || e instanceof SocketTimeoutException) {
                                super.fetchFromCache();
                            }
                            // Set after any cache load, so even a cache hit reaches the observer
                            // with errorCode 0 and the net_error message.
                            mResponse.errorCode = 0;
                            mResponse.errorMessage = e.getMessage();

                            mResponse.setMsg(mContext.getResources().getString(R.string.net_error));
                        } finally {
                            // Closes the body stream on every path; it stays null when the GET
                            // never ran or threw before returning.
                            FileUtils.closeStream(is);
                        }
                    }
                } else {
                    // Cache-only path: any failure to read or parse the cache is swallowed and the
                    // placeholder response stays as created.
                    if (mRequest.isRequestFromCache) {
                        if (!isCanceled) {
                            try {
                                super.fetchFromCache();
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // Database path: errorCode is set to 200 first, and getByDB then fills
                        // this same response object.
                        if (!isCanceled) {
                            mResponse.errorCode = 200;
                            mResponse.getByDB(mDB,
                                    mRequest
                            );
                            LogUtils.i("http Response:" + mResponse.toString());
                        }
                    }
                }
            }
            return null;
        }

    }

    /**
     * @ClassName: HttpListTask
     */
    protected class HttpListTask extends BaseManager.BaseTask {

        /**
         * Held so cancel() can disconnect a POST in flight.
         */
        protected HttpConnectWrapper wrapper;
        /**
         * Set once by cancel(); doInBackground checks it between steps and onPostExecute uses it
         * to skip the base callback.
         */
        protected boolean isCanceled;

        /**
         * Header table for the POST; doInBackground sends an empty table when it is null.
         */
        protected Hashtable<String, String> mheads;
        /**
         * Handed to wrapper.httpPost together with the form body; only the six-argument
         * constructor sets it.
         */
        private List<String> mLatLngs;

        /**
         * Leaves mheads and mLatLngs null, so the POST goes out with empty headers.
         */
        public HttpListTask(Context context, BaseRequest request, BaseResponse response, Observer observer) {
            super(context, request, response, observer);
        }

        public HttpListTask(Context context, BaseRequest request,
                            BaseResponse response, Hashtable<String, String> mheads, List<String> latLngs, Observer observer) {
            super(context, request, response, observer);
            this.mheads = mheads;
            this.mLatLngs = latLngs;
        }


        /**
         * Passes tipId to the base task; headers and coordinates stay null.
         */
        public HttpListTask(Context context, int tipId, BaseRequest request, BaseResponse response, Observer observer) {
            super(context, tipId, request, response, observer);
        }


        public boolean isCanceled() {
            return isCanceled;
        }

        /**
         * Starts the task and returns it, so a caller can start it and store it in one expression.
         */
        public HttpListTask execute() {
            super.execute();

            return this;
        }

        /**
         * Sets isCanceled before disconnecting, so a background step woken by the broken
         * connection sees the flag. Unlike HttpTask it keeps the wrapper reference and does not
         * catch an error from disconnect.
         */
        @Override
        protected void cancel() {
            super.cancel();
            isCanceled = true;
            // 流的关闭
            if (wrapper != null) {
                wrapper.disconnect();
            }
            // 任务的取消
            this.cancel(true);
        }

        /**
         * Same three-way source choice as HttpTask. The body goes out as the fetchPostWithoutJSON
         * String together with mLatLngs, and no timing or label object is copied onto the parsed
         * reply.
         */
        @Override
        protected Void doInBackground(Void... params) {
            if (mRequest.isRequestFromCache) {
                mRequest.isRequestNetwork = false;
            }

            if (isCanceled) {
                LogUtils.v("http Task canceld");
            } else {
                LogUtils.v("http Request:" + mRequest.toString());
                if (mRequest.isRequestNetwork) {
                    // Offline: besides innerErrorCode -1 and the message, errorMessage also gets
                    // the network_is_not_available text here.
                    if (!ToolUtils.isNetworkAvailable(mContext)) {
                        if (!isCanceled) {
                            fetchFromCache();
                            mResponse.innerErrorCode = -1;
                            mResponse.errorMessage = mContext.getResources()
                                    .getString(R.string.network_is_not_available);
                            mResponse.setMsg(mContext.getResources().getString(R.string.network_is_not_available));
                        }
                    } else {
                        wrapper = new HttpConnectWrapper(mContext);
                        wrapper.initURL(mRequest.fetchUrl());
                        LogUtils.i("request url:" + mRequest.fetchUrl());

                        InputStream is = null;
                        String str = null;
                        try {
                            // A header table given to the constructor is used as is; without one
                            // an empty table is sent.
                            Hashtable<String, String> heads = mheads;
                            if (heads == null) {
                                heads = new Hashtable<String, String>();
                            }
                            if (!isCanceled) {
                                // Logs the body; the post on the next line calls
                                // fetchPostWithoutJSON again, so that method runs twice per
                                // request.
                                LogUtils.v("http Post:" + mRequest.fetchPostWithoutJSON());
                                is = wrapper.httpPost(mRequest.fetchPostWithoutJSON(), heads, mLatLngs);
                                str = getStreamString(wrapper, is);
                                LogUtils.d("http server:" + str);
                                // Swaps in the parsed reply after copying the placeholder's flag,
                                // as in the other tasks.
                                BaseResponse temp = (BaseResponse) mResponse.parse(str);
                                temp.flag = mResponse.flag;
                                mResponse = temp;
                                // Integer.MIN_VALUE after parsing counts as success and becomes
                                // 200.
                                if (temp.errorCode == Integer.MIN_VALUE) {
                                    temp.errorCode = 200;
                                }
                            }
                            // 保存到数据库
                            if (!isCanceled && mResponse.errorCode == 200) {
                                // Saves to DB and cache only for 200 replies of a task not
                                // cancelled.
                                mResponse.saveToDB(
                                        mDB,
                                        mRequest
                                );
                                mResponse.saveToCache(str, mRequest);
                            }
                        } catch (Exception e) {
                            // Reads what is left of the reply stream and discards it before
                            // logging; a null stream returns at once.
                            getStreamString(wrapper, is);
                            LogUtils.w("doInBackground", e);
                            // Refused or timed-out connections load the cached copy; errorCode 0
                            // and net_error are set afterwards in either case.
                            if (e instanceof ConnectException
                                    || e instanceof SocketTimeoutException) {
                                fetchFromCache();
                            }
                            mResponse.errorCode = 0;
                            mResponse.errorMessage = e.getMessage();
                            mResponse.setMsg(mContext.getResources().getString(R.string.net_error));
                        } finally {
                            // Closes the stream whether or not the post succeeded.
                            FileUtils.closeStream(is);
                        }
                    }
                } else {
                    // Cache-only path; cache errors are swallowed.
                    if (mRequest.isRequestFromCache) {
                        if (!isCanceled) {
                            try {
                                fetchFromCache();
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // DB path: errorCode 200 is set before getByDB fills the response.
                        if (!isCanceled) {
                            mResponse.errorCode = 200;
                            mResponse.getByDB(mDB, mRequest);
                            LogUtils.v("http Response:" + mResponse.toString());
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Replaces the response with one parsed from the cached body for this request and carries
         * over the placeholder's flag. A parsed errorCode of -1 is kept and any other value
         * becomes 200, so a cached reply stored with code 200, or one whose code was never set, is
         * reported as 200.
         */
        private void fetchFromCache() {
            String json = mResponse.fetchFromCache(mRequest);
            String flag = mResponse.flag;
            mResponse = (BaseResponse) mResponse.parse(json);
            mResponse.flag = flag;
            if (mResponse == null) {
                mResponse = new BaseResponse(-1);
            } else if (mResponse.errorCode != -1) {
                mResponse.errorCode = 200;
            }
            LogUtils.v("http Response: network error");
        }

        /**
         * Runs the base onPostExecute only for a task that was not cancelled, and in every case
         * removes the task from mHttpTasks, so getTasksSize drops once it ends.
         */
        @Override
        protected void onPostExecute(Void result) {
            if (!isCanceled) {
                super.onPostExecute(result);
            } else {
                LogUtils.v("http Task canceld");
            }
            mHttpTasks.remove(this);
        }

        @Override
        public boolean equals(Object o) {
            HttpTask value = (HttpTask) o;
            return (value != null
                    && mContext == value.mContext
                    && mRequest == value.mRequest
                    && mResponse == value.mResponse
                    && mInit != null
                    && value.mInit != null
                    && mInit.equals(value.mInit));
        }
    }


    /**
     * @ClassName: HttpTask
     * @Description: 任务
     */
    protected class HttpTask extends BaseManager.BaseTask {
        /**
         * Created for each network attempt; cancel() disconnects it and sets it back to null.
         */
        protected HttpConnectWrapper wrapper;
        /**
         * Set by cancel(); doInBackground re-checks it between steps and onPostExecute uses it to
         * skip the base callback.
         */
        protected boolean isCanceled;

        /**
         * Header table from doPostRequest; tasks built by addTask or the tipId constructor leave
         * it null, and doInBackground then sends an empty table.
         */
        protected Hashtable<String, String> mheads;

        /**
         * No header table: used by addTask and HttpGetTask.
         */
        public HttpTask(Context context, BaseRequest request,
                        BaseResponse response, Observer observer) {
            super(context, request, response, observer);
        }

        /**
         * Used by doPostRequest to attach the header table it built.
         */
        public HttpTask(Context context, BaseRequest request,
                        BaseResponse response, Hashtable<String, String> mheads, Observer observer) {
            super(context, request, response, observer);
            this.mheads = mheads;

        }

        /**
         * Passes tipId through to the base task; mheads stays null.
         */
        public HttpTask(Context context, int tipId, BaseRequest request,
                        BaseResponse response, Observer observer) {
            super(context, tipId, request, response, observer);
        }

        public boolean isCanceled() {
            return isCanceled;
        }

        /**
         * Starts the task through the base class and returns it; the dispatchers store that
         * instance in mHttpTasks.
         */
        public HttpTask execute() {
            super.execute();
            return this;
        }

        /**
         * Sets isCanceled first, then disconnects and drops the wrapper, printing any disconnect
         * error, and finally calls cancel(true) on the base task. HttpManager.cancel removes the
         * task from the list itself.
         */
        @Override
        protected void cancel() {
            super.cancel();
            isCanceled = true;
            // 流的关闭
            if (wrapper != null) {
                try {
                    wrapper.disconnect();
                    wrapper = null;
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
            // 任务的取消
            this.cancel(true);
        }

        /**
         * Same three-way source choice as the other tasks. The POST body is the
         * fetchPostWithoutJSON String turned into bytes, and the parsed reply also receives timing
         * and the placeholder's label object.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // A cache request clears isRequestNetwork so it never reaches the network branch.
            if (mRequest.isRequestFromCache) {
                mRequest.isRequestNetwork = false;
            }

            if (isCanceled) {
                LogUtils.v("http Task canceld");
            } else {
                LogUtils.v("http Request:" + mRequest.toString());
                if (mRequest.isRequestNetwork) {
                    // Offline: cached data, if present, replaces the placeholder and
                    // innerErrorCode -1 with the network_is_not_available message marks it.
                    if (!ToolUtils.isNetworkAvailable(mContext)) {
                        if (!isCanceled) {
                            fetchFromCache();
                            mResponse.innerErrorCode = -1;
                            mResponse.setMsg(mContext.getResources().getString(R.string.network_is_not_available));
                        }
                    } else {
                        // Stored in the field so cancel() can disconnect during the POST.
                        wrapper = new HttpConnectWrapper(mContext);
                        wrapper.initURL(mRequest.fetchUrl());
                        LogUtils.i("request url:" + mRequest.fetchUrl());

                        InputStream is = null;
                        String str = null;
                        try {
                            // The headers built by doPostRequest are used when present; otherwise
                            // an empty table is sent.
                            Hashtable<String, String> heads = mheads;
                            if (heads == null) {
                                heads = new Hashtable<String, String>();
                            }
                            if (!isCanceled) {
                                // Logs URL and body. The post on the next lines sends
                                // fetchPostWithoutJSON().getBytes(), which encodes with the
                                // platform default charset.
                                LogUtils.i("http Post:" + mRequest.fetchUrl() + "  data:" + mRequest.fetchPostWithoutJSON());
                                // Taken just before the POST, so the span up to the end time set
                                // after parsing covers sending, reading and parsing; for example a
                                // start of 1000 ms and an end of 1350 ms are 350 ms apart.
                                long start = System.currentTimeMillis();

                                is = wrapper.httpPost(mRequest.fetchPostWithoutJSON().getBytes(), heads);
                                // A null body here, from a read failure, is what parse receives
                                // next.
                                str = getStreamString(wrapper, is);
                                LogUtils.i("http server:" + str);
                                BaseResponse temp = (BaseResponse) mResponse.parse(str);
                                temp.setHttpStartTime(start);
                                temp.setHttpEndTime(System.currentTimeMillis());
                                // Copies the label object attached by uploadBrushTeethRecord onto
                                // the parsed reply; otherwise the observer would lose the device,
                                // mac and count that identify the upload.
                                temp.setLabelObject(mResponse.getLabelObject());
                                LogUtils.i("http time:" + temp.getHttpTime());

                                // Keeps the placeholder's flag on the new response before it
                                // replaces mResponse.
                                temp.flag = mResponse.flag;
                                mResponse = temp;
                                // Integer.MIN_VALUE after parsing counts as success and becomes
                                // 200.
                                if (temp.errorCode == Integer.MIN_VALUE) {
                                    temp.errorCode = 200;
                                }
                            }
                            // 保存到数据库
                            if (!isCanceled && mResponse.errorCode == 200) {
                                // Only 200 replies of a task not cancelled reach saveToDB and
                                // saveToCache; the raw body string is what the cache keeps.
                                mResponse.saveToDB(
                                        mDB,
                                        mRequest
                                );
                                mResponse.saveToCache(str, mRequest);
                            }
                        } catch (Exception e) {
                            // Reads and discards what is left of the reply stream before logging;
                            // a null stream returns null at once.
                            getStreamString(wrapper, is);
                            LogUtils.w("doInBackground", e);
                            // A refused or timed-out connection loads the cached copy first; the
                            // error marks below are set on whichever response is then current.
                            if (e instanceof ConnectException
                                    || e instanceof SocketTimeoutException) {
                                fetchFromCache();
                            }
                            mResponse.errorCode = 0;
                            mResponse.errorMessage = e.getMessage();
                            // The net_error string overwrites the exception text, so observers of
                            // this task get a fixed localized errorMessage.
                            mResponse.errorMessage = mContext.getResources().getString(R.string.net_error);
                            mResponse.setMsg(mContext.getResources().getString(R.string.net_error));
                        } finally {
                            // Closes the reply stream on every path.
                            FileUtils.closeStream(is);
                        }
                    }
                } else {
                    // Cache-only path: read or parse errors are swallowed and the placeholder
                    // stays.
                    if (mRequest.isRequestFromCache) {
                        if (!isCanceled) {
                            try {
                                fetchFromCache();
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // DB path: errorCode 200 is set first, then getByDB fills this same
                        // response.
                        if (!isCanceled) {
                            mResponse.errorCode = 200;
                            mResponse.getByDB(mDB, mRequest);
                            LogUtils.v("http Response:" + mResponse.toString());
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Also used by HttpGetTask through super. A cached reply gets the placeholder's flag but
         * no timing or label object; a parsed code of -1 is kept and any other code becomes 200.
         */
        private void fetchFromCache() {
            String json = mResponse.fetchFromCache(mRequest);
            String flag = mResponse.flag;
            mResponse = (BaseResponse) mResponse.parse(json);
            mResponse.flag = flag;
            if (mResponse == null) {
                mResponse = new BaseResponse(-1);
            } else if (mResponse.errorCode != -1) {
                mResponse.errorCode = 200;
            }
            LogUtils.v("http Response: network error");
        }

        /**
         * The base onPostExecute runs only when not cancelled; removal from mHttpTasks happens
         * either way.
         */
        @Override
        protected void onPostExecute(Void result) {
            if (!isCanceled) {
                super.onPostExecute(result);
            } else {
                LogUtils.v("http Task canceld");
            }
            mHttpTasks.remove(this);
        }

        /**
         * Two tasks are equal only when they share the same context, request and response objects
         * by reference and have equal non-null mInit values. The removeAll in HttpManager.cancel
         * and remove(this) in onPostExecute both find entries through this.
         */
        @Override
        public boolean equals(Object o) {
            HttpTask value = (HttpTask) o;
            return (value != null
                    && mContext == value.mContext
                    && mRequest == value.mRequest
                    && mResponse == value.mResponse
                    && mInit != null
                    && value.mInit != null
                    && mInit.equals(value.mInit));
        }
    }

    /**
     * Uploads files as a multipart POST and reports progress. It never reads or writes the cache
     * or DB, and when offline it only marks the placeholder with innerErrorCode -1 and the network
     * message.
     */
    class MultiDataTask extends HttpTask {

        /**
         * Kept with its multipart type because doInBackground reads upBaseBeanList,
         * fetchPostWithHashTable and isRequestNetwork from it; only the constructors that take a
         * BaseMultiDataRequest and no tipId assign it.
         */
        BaseMultiDataRequest request;
        /**
         * Part names handed to httpMultiPostEntity; empty unless the six-argument constructor
         * supplies a list.
         */
        private List<String> tagNames = new ArrayList<>();
        /**
         * Optional; onProgressUpdate checks it for null before both the progress call and the
         * cancel query.
         */
        UploadProgressListener mUploadProgressListener = null;

        /**
         * Passes tipId to HttpTask; the request field is not assigned here.
         */
        public MultiDataTask(Context context, int tipId, BaseMultiDataRequest request, BaseResponse response, Observer observer) {
            super(context, tipId, request, response, observer);
        }

        /**
         * No listener: progress only reaches the log.
         */
        public MultiDataTask(Context context, BaseMultiDataRequest request, BaseResponse response, Observer observer) {
            super(context, request, response, observer);
            this.request = request;
        }

        /**
         * The constructor doMultiDataRequest uses, with or without a listener.
         */
        public MultiDataTask(Context context, BaseMultiDataRequest request,
                             BaseResponse response, Observer observer, UploadProgressListener mUploadProgressListener) {
            super(context, request, response, observer);
            this.request = request;
            this.mUploadProgressListener = mUploadProgressListener;
        }

        /**
         * Adds a list of part names for the multipart body.
         */
        public MultiDataTask(Context context, BaseMultiDataRequest request, BaseResponse response, Observer observer, List<String> tagNames, UploadProgressListener mUploadProgressListener) {
            super(context, request, response, observer);
            this.request = request;
            this.mUploadProgressListener = mUploadProgressListener;
            this.tagNames = tagNames;
        }


        /**
         * Takes a plain BaseRequest, so the request field stays unassigned.
         */
        public MultiDataTask(Context applicationContext, BaseRequest mBaseRequest, BaseResponse mBaseResponse, Observer observer) {
            super(applicationContext, mBaseRequest, mBaseResponse, observer);

        }

        /**
         * Has no isRequestFromCache step; when isRequestNetwork is false it does nothing, and the
         * observer gets the untouched placeholder.
         */
        @Override
        protected Void doInBackground(Void... params) {
            if (isCanceled) {
                LogUtils.v("http Task canceld");
            } else {
                LogUtils.v("http Request:" + mRequest.toString());
                if (request.isRequestNetwork) {
                    // Offline: no cache fallback, just innerErrorCode -1 and the
                    // network_is_not_available message.
                    if (!ToolUtils.isNetworkAvailable(mContext)) {
                        if (!isCanceled && !isCanceled) {
                            mResponse.innerErrorCode = -1;
                            mResponse.setMsg(mContext.getResources().getString(R.string.network_is_not_available));
                        }
                    } else {
                        // Stored in the inherited field so cancel() from onProgressUpdate can
                        // disconnect the upload.
                        wrapper = new HttpConnectWrapper(mContext);
                        wrapper.initURL(mRequest.fetchUrl());
                        InputStream is = null;
                        try {
                            Hashtable<String, String> heads = null;

                            if (isCompress) {
                                heads = new Hashtable<String, String>();
                                heads.put("accept-encoding", "gzip");
                            }
                            if (heads == null) {
                                heads = new Hashtable<String, String>();
                            }
                            // The upload starts only for a task not cancelled; the anonymous
                            // listener below is called as bytes are written and turns each call
                            // into a percentage.
                            if (!isCanceled) {
                                Hashtable<String, String> mMheads = new Hashtable<>();
                                is = wrapper.httpMultiPostEntity(request.fetchUrl(), request.upBaseBeanList,
                                        request.fetchPostWithHashTable(), mMheads, tagNames
                                        , new CustomMultipartEntity.ProgressListener() {
                                            @Override
                                            public void transferred(long totalNum, long num) {
                                                // Percent of bytes sent, computed in float and
                                                // truncated: 512 of 2048 bytes gives 0.25 × 100 =
                                                // 25, and 2047 of 2048 gives 99.95, reported as 99.
                                                // With a totalNum of 0 the division gives NaN, cast
                                                // to 0, or Infinity, cast to Integer.MAX_VALUE.
                                                int progress = (int) (((float) num / (float) totalNum) * 100);
                                                // Hands the value to onProgressUpdate instead of
                                                // calling the listener from inside the transfer
                                                // callback.
                                                publishProgress(progress);
                                            }
                                        }
                                );

                                // Logs the form fields; fetchPostWithHashTable is called again
                                // here, after the upload that already used it.
                                LogUtils.i("http postparams:" + request.fetchPostWithHashTable().toString());

                                // Reads the whole reply; a read failure yields null, which parse
                                // then receives.
                                String str = getStreamString(wrapper, is);

                                LogUtils.i("http server:" + str);

                                // Swaps in the parsed reply after copying the flag; no DB or cache
                                // save follows for uploads.
                                BaseResponse temp = (BaseResponse) mResponse.parse(str);

                                temp.flag = mResponse.flag;
                                mResponse = temp;
                                // Integer.MIN_VALUE after parsing counts as success and becomes
                                // 200.
                                if (temp.errorCode == Integer.MIN_VALUE) {
                                    temp.errorCode = 200;
                                }
                            }
                        } catch (Exception e) {
                            // Any failure sets errorCode 0 and the net_error message; unlike the
                            // other tasks there is no cache fallback and errorMessage is left as
                            // it was.
                            LogUtils.w("doInBackground", e);
                            mResponse.setMsg(mContext.getResources().getString(R.string.net_error));
                            mResponse.errorCode = 0;
                        } finally {
                            // Closes the reply stream on every path.
                            FileUtils.closeStream(is);
                        }
                    }
                }

            }
            return null;
        }

        /**
         * Forwards each percentage to the listener and then asks it whether to stop; a true answer
         * runs cancel(), which disconnects the upload and sets isCanceled, so onPostExecute skips
         * the base callback.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            LogUtils.i("onProgress:" + values[0]);
            if (mUploadProgressListener != null) {
                mUploadProgressListener.onProgress(values[0]);
            }
            if (mUploadProgressListener != null) {
                if (mUploadProgressListener.cancel()) {
                    cancel();
                }
            }
        }
    }
}
