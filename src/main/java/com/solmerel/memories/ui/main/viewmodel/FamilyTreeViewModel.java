/*
 * Backs the family-tree screens. Each public action sends one request through FamilyModel,
 * UserInfoModel or WishModel and, on success, publishes the result to a LiveData field that the UI
 * observes. Every request uses the same chain: RxUtils scheduler and exception transformers, then
 * doOnSubscribe(this), which hands the Disposable to this view model, and a reaction only in
 * ResponseObserver.onSuccess. loadFamilyDetails alone also builds local state, filling detailList,
 * familyData and the two-level rootNode tree from one response. getSelectedFamilies,
 * findFamilyNode and findMemberNode read that state afterwards, so they return empty or null
 * results until a load has succeeded.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.FamilyBeforeCreateBean;
import com.solmerel.memories.bean.FamilyDetailListRespBean;
import com.solmerel.memories.bean.FamilyDetailListRestructureBean;
import com.solmerel.memories.bean.FamilyImportReqBean;
import com.solmerel.memories.bean.FamilyMembeChangeReqBean;
import com.solmerel.memories.bean.FamilyMemberAdd;
import com.solmerel.memories.bean.FamilyMemberListResp;
import com.solmerel.memories.bean.FamilyNode;
import com.solmerel.memories.bean.FamilyShareListBean;
import com.solmerel.memories.bean.FamilyTreeListResp;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.UserInfoEditSubBean;
import com.solmerel.memories.ui.main.model.FamilyModel;
import com.solmerel.memories.ui.main.model.WishModel;
import com.solmerel.memories.ui.main.model.UserInfoModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FamilyTreeViewModel extends BaseViewModel {
    /**
     * Flat list of families with their converted members, cleared and refilled by
     * loadFamilyDetails. getSelectedFamilies reads the isSelect flag on its members, and nothing
     * in this class sets that flag.
     */
    public FamilyBeforeCreateBean familyData = new FamilyBeforeCreateBean();
    /**
     * Root of a two-level tree: its children are family nodes, and each family node's children are
     * member nodes, each pointing back through parentNode. Cleared and rebuilt on every successful
     * loadFamilyDetails.
     */
    public FamilyNode rootNode = new FamilyNode();
    private final FamilyModel familyRepository = new FamilyModel();
    private final UserInfoModel userRepository = new UserInfoModel();
    private final WishModel contentRepository = new WishModel();
    /**
     * Tag written just before userInfo is posted: "userInfo" by loadUserInfo and "userInfoGetId"
     * by loadUserInfoById, so an observer can tell which call produced the value. If both calls
     * are in flight, the later success overwrites the tag.
     */
    public String infoType;
    public MutableLiveData<UploadFileRespBean> uploadResult = new MutableLiveData<>();
    public MutableLiveData<List<FamilyTreeListResp>> familyTreeList = new MutableLiveData<>();
    public MutableLiveData<List<FamilyMemberListResp>> familyMemberList = new MutableLiveData<>();
    /**
     * Shared by createFamily, modifyMemberRelation and deleteFamilyMember.
     */
    public MutableLiveData<NoneResponse> operationResult = new MutableLiveData<>();
    /**
     * Only addFamilyMember posts here, so an observer knows exactly which request finished.
     */
    public MutableLiveData<NoneResponse> addMemberResult = new MutableLiveData<>();
    /**
     * Only deleteFamily posts here; deleteFamilyMember reports through operationResult instead.
     */
    public MutableLiveData<NoneResponse> deleteResult = new MutableLiveData<>();
    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();
    public MutableLiveData<List<FamilyDetailListRestructureBean>> familyDetailList = new MutableLiveData<>();
    /**
     * Backing list for familyDetailList. The same instance is posted on every load and cleared at
     * the start of the next one, so observers holding it see its contents change.
     */
    public List<FamilyDetailListRestructureBean> detailList = new ArrayList<>();
    public MutableLiveData<List<FamilyShareListBean>> shareList = new MutableLiveData<>();
    /**
     * changeSuccess and importSuccess only ever receive true on success; on failure nothing is
     * posted to them.
     */
    public MutableLiveData<Boolean> changeSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> importSuccess = new MutableLiveData<>();

    @NotNull
    private FamilyBeforeCreateBean.FamilyListBean.MemberListBean convertMember(FamilyDetailListRestructureBean detailListRestructureBean) {
        FamilyBeforeCreateBean.FamilyListBean.MemberListBean memberListBean = new FamilyBeforeCreateBean.FamilyListBean.MemberListBean();
        memberListBean.addr = detailListRestructureBean.getMemberBean().getAddr();
        memberListBean.birthDay = detailListRestructureBean.getMemberBean().getBirthDay();
        memberListBean.deathDay = detailListRestructureBean.getMemberBean().getDeathDay();
        memberListBean.deathStatus = detailListRestructureBean.getMemberBean().isDeathStatus();
        memberListBean.hobby = detailListRestructureBean.getMemberBean().getHobby();
        memberListBean.relation = detailListRestructureBean.getMemberBean().getRelation();
        memberListBean.remark = detailListRestructureBean.getMemberBean().getRemark();
        memberListBean.sex = detailListRestructureBean.getMemberBean().getSex();
        memberListBean.userHead = detailListRestructureBean.getMemberBean().getUserHead();
        memberListBean.userName = detailListRestructureBean.getMemberBean().getUserName();
        memberListBean.number = detailListRestructureBean.getMemberBean().getNumber();
        return memberListBean;
    }

    public FamilyTreeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts the response body to the shared operationResult, so an observer cannot tell this call
     * apart from a relation change or a member deletion.
     */
    public void createFamily(String familyName, boolean isMyFamily) {
        familyRepository.createFamily(familyName, isMyFamily).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                operationResult.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Posts to deleteResult, a field separate from the operationResult used when deleting a single
     * member.
     */
    public void deleteFamily(String familyId) {
        familyRepository.deleteFamily(familyId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                deleteResult.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Sends userId, relation and familyId through FamilyModel.updateFamily unchanged; success
     * lands on the shared operationResult.
     */
    public void modifyMemberRelation(int userId, String relation, int familyId) {
        familyRepository.updateFamily(userId, relation, familyId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                operationResult.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Success goes to addMemberResult, a field no other method posts to.
     */
    public void addFamilyMember(FamilyMemberAdd familyMemberAdd) {
        familyRepository.addFamilyMember(familyMemberAdd).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                addMemberResult.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Posts true on success without looking at the response body.
     */
    public void changeFamilyMember(FamilyMembeChangeReqBean familyMembeChangeReqBean) {
        familyRepository.changeFamilyMember(familyMembeChangeReqBean).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                changeSuccess.postValue(true);
            }
        });
    }

    /**
     * Shows a short toast, then posts true to importSuccess; nothing is posted on failure.
     */
    public void importFamily(FamilyImportReqBean importReqBean) {
        familyRepository.importFamily(importReqBean).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                ToastUtil.toastShortMessage("导入成功");
                importSuccess.postValue(true);
            }
        });
    }

    /**
     * Builds a new FamilyBeforeCreateBean holding only the families that have at least one member
     * whose isSelect is true, each listing just those members. Example: family A with a1, a2
     * (selected) and a3, plus family B with nothing selected, gives one family A containing only
     * a2. The member objects are the same references as in familyData, not copies.
     */
    public FamilyBeforeCreateBean getSelectedFamilies() {
        // 创建用于存储选中家族和成员的对象
        FamilyBeforeCreateBean familyToCreate = new FamilyBeforeCreateBean();
        // 遍历原始 familyData 中的每个家族
        for (FamilyBeforeCreateBean.FamilyListBean family : familyData.familyList) {
            // A fresh family object, so the original familyData entries and their memberList are
            // left untouched. Only familyId and familyName are set on it.
            FamilyBeforeCreateBean.FamilyListBean newFamily = new FamilyBeforeCreateBean.FamilyListBean();
            newFamily.familyId = family.familyId;
            newFamily.familyName = family.familyName;
            // 用于存储该家族中所有选中的成员
            List<FamilyBeforeCreateBean.FamilyListBean.MemberListBean> selectedMembers = new ArrayList<>();
            boolean hasSelectedMember = false;
            // 遍历家族中的每个成员
            for (FamilyBeforeCreateBean.FamilyListBean.MemberListBean member : family.memberList) {
                if (member.isSelect) {
                    selectedMembers.add(member);
                    hasSelectedMember = true;
                }
            }
            // 如果该家族至少有一个选中成员，则添加到新的数据结构中
            if (hasSelectedMember) {
                familyToCreate.familyList.add(newFamily);
                // Replaces the new family's list with only the selected members; the original
                // family keeps its full list.
                newFamily.memberList = selectedMembers;
            }
        }
        return familyToCreate;
    }

    /**
     * Rebuilds detailList, familyData and rootNode from the server. Row type 1
     * is a family and type 2 a member. Each family row is followed directly by its member rows.
     * Families with a null or empty member list are skipped in all three structures. Example: F1
     * with 2 members, F2 with none and F3 with 1 give five rows (F1, m, m, F3, m) and two children
     * under rootNode.
     */
    public void loadFamilyDetails(String userId) {
        familyRepository.getFamilyDetailList(userId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<List<FamilyDetailListRespBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<FamilyDetailListRespBean>> baseResponse) {
                // All three structures are cleared before the null/empty check. A response with no
                // families therefore empties them and posts an empty list instead of keeping the
                // previous load.
                detailList.clear();
                familyData.familyList.clear();
                rootNode.childNodes.clear();
                if (baseResponse != null && baseResponse.getResult() != null && baseResponse.getResult().size() > 0) {
                    for (int i = 0; i < baseResponse.getResult().size(); i++) {
                        FamilyDetailListRespBean familyBean = baseResponse.getResult().get(i);
                        List<FamilyDetailListRespBean.MemberBean> memberBeans = familyBean.getMemberList();
                        if (memberBeans != null && memberBeans.size() > 0) {
                            // Handle family level
                            FamilyDetailListRestructureBean familyNode = new FamilyDetailListRestructureBean(1, familyBean, null);
                            detailList.add(familyNode);
                            FamilyBeforeCreateBean.FamilyListBean familyNode1 = new FamilyBeforeCreateBean.FamilyListBean();
                            // The familyData entry takes its id from the family bean's getId(),
                            // the same id that findFamilyNode matches on.
                            familyNode1.familyId = familyNode.getFamilyBean().getId();
                            familyNode1.familyName = familyNode.getFamilyBean().getFamilyName();
                            familyNode1.myFamilyStatus = familyNode.getFamilyBean().isMyFamilyStatus();
                            familyData.familyList.add(familyNode1);

                            // Each family tree node links both representations: the flat row
                            // through familyDetailBean and the familyData entry through
                            // familyListBean. Both references point to the same objects already
                            // stored in detailList and familyData.
                            FamilyNode familyNode2 = new FamilyNode();
                            familyNode2.familyDetailBean = familyNode;
                            familyNode2.familyListBean = familyNode1;
                            familyNode2.parentNode = rootNode;
                            rootNode.childNodes.add(familyNode2);

                            // Handle members under the family
                            for (int j = 0; j < memberBeans.size(); j++) {
                                FamilyDetailListRespBean.MemberBean memberBean = memberBeans.get(j);
                                FamilyDetailListRestructureBean detailListRestructureBean = new FamilyDetailListRestructureBean(2, familyBean, memberBean);
                                detailList.add(detailListRestructureBean);
                                // The converted member is shared by familyData, through
                                // memberList, and by the member tree node, through memberListBean.
                                // An isSelect set on the node's bean is therefore what
                                // getSelectedFamilies later reads.
                                FamilyBeforeCreateBean.FamilyListBean.MemberListBean convertMember = convertMember(detailListRestructureBean);
                                familyNode1.memberList.add(convertMember);
                                FamilyNode familyNode3 = new FamilyNode();
                                familyNode3.familyDetailBean = detailListRestructureBean;
                                familyNode3.memberListBean = convertMember;
                                familyNode3.parentNode = familyNode2;
                                familyNode2.childNodes.add(familyNode3);
                            }
                        }
                    }
                }
                // Posted even when the response was null or empty, so every successful call
                // delivers the rebuilt, possibly empty, list.
                familyDetailList.postValue(detailList);
            }
        });
    }

    /**
     * Posts getResult() unchanged; unlike loadFamilyDetails, there is no null or empty handling
     * and no local state is built.
     */
    public void loadFamilyTree(String userId) {
        familyRepository.getFamilyTree(userId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<List<FamilyTreeListResp>>>() {
            @Override
            public void onSuccess(BaseResponse<List<FamilyTreeListResp>> baseResponse) {
                familyTreeList.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Posts the member list as returned; each success replaces the previous value.
     */
    public void loadFamilyMembers(String userId) {
        familyRepository.getFamilyMemberList(userId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<List<FamilyMemberListResp>>>() {
            @Override
            public void onSuccess(BaseResponse<List<FamilyMemberListResp>> baseResponse) {
                familyMemberList.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Linear scan of rootNode's direct children by family id. It returns null before any
     * successful loadFamilyDetails and for families that were skipped there because they had no
     * members.
     */
    public FamilyNode findFamilyNode(int familyId) {
        for (FamilyNode node : rootNode.childNodes) {
            if (node.familyDetailBean != null && node.familyDetailBean.getFamilyBean() != null) {
                if (node.familyDetailBean.getFamilyBean().getId() == familyId) {
                    return node;
                }
            }
        }
        return null;
    }

    /**
     * Finds the family first, then scans only that family's member children by member id, so a
     * matching memberId under another family is never returned. Returns null if either lookup
     * fails.
     */
    public FamilyNode findMemberNode(int familyId, int memberId) {
        FamilyNode familyNode = findFamilyNode(familyId);
        if (familyNode != null) {
            for (FamilyNode child : familyNode.childNodes) {
                if (child.familyDetailBean != null && child.familyDetailBean.getMemberBean() != null) {
                    if (child.familyDetailBean.getMemberBean().getId() == memberId) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Posts to shareList, as loadSharedFamilies also does. The observer receives whichever
     * response arrives last and cannot tell the two apart.
     */
    public void loadFamilyShares(String userId) {
        familyRepository.getFamilyShareList(userId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<List<FamilyShareListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<FamilyShareListBean>> baseResponse) {
                shareList.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Same target field as loadFamilyShares, but the data comes from getSharedFamilyList.
     */
    public void loadSharedFamilies(String userId) {
        familyRepository.getSharedFamilyList(userId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<List<FamilyShareListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<FamilyShareListBean>> baseResponse) {
                shareList.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Queries by user id, then tags the result with infoType before posting to the shared
     * userInfo.
     */
    public void loadUserInfo(String userId) {
        userRepository.getUserInfo(userId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoBean> baseResponse) {
                infoType = "userInfo";
                userInfo.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Passes key and value straight to getUserInfoByKey and posts to the same userInfo field,
     * tagged differently.
     */
    public void loadUserInfoById(String key, String value) {
        userRepository.getUserInfoByKey(key, value).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoBean> baseResponse) {
                infoType = "userInfoGetId";
                userInfo.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Toasts, then posts the body to the shared operationResult.
     */
    public void deleteFamilyMember(String familyMemberId) {
        familyRepository.deleteFamilyMember(familyMemberId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                ToastUtil.toastShortMessage("删除成功");
                operationResult.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * The upload goes through WishModel rather than FamilyModel; the response body is posted to
     * uploadResult.
     */
    public void uploadFile(String path) {
        contentRepository.uploadFileByPath(path).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<UploadFileRespBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadFileRespBean> baseResponse) {
                uploadResult.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Only shows a toast on success. No LiveData is updated, so observers learn nothing from this
     * call.
     */
    public void updateUserInfo(UserInfoEditSubBean userInfoBean) {
        userRepository.updateUserInfo(userInfoBean).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                ToastUtil.toastShortMessage("修改成功");
            }
        });
    }
}
