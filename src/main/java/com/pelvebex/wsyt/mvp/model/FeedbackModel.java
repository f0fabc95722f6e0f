/*
 * Submits a feedback issue to LeanCloud: each local photo path becomes an AVFile, the files are
 * uploaded one at a time, and then the issue object with the text fields and the uploaded file
 * list is saved and emitted.
 */
package com.pelvebex.wsyt.mvp.model;

import cn.leancloud.AVFile;
import cn.leancloud.AVObject;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.app.constant.TableNameKt;
import com.pelvebex.wsyt.mvp.contract.FeedbackContract;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 用户反馈界面 Model 实现类
 * </pre>
 */
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {

    /**
     * 提交反馈：先上传图片，再保存 Me_Issue 对象
     */
    @Override
    public Observable<AVObject> issueContent(String content, String weChat, String phone, String nickName, List<String> photoList) {
        List<AVFile> files = new ArrayList<>();
        for (String path : photoList) {
            File file = new File(path);
            files.add(new AVFile(file.getName(), file));
        }
        AVObject issue = new AVObject(TableNameKt.ME_ISSUE);
        issue.put("content", content);
        issue.put("weChat", weChat);
        issue.put("phone", phone);
        issue.put("nickName", nickName);
        // concatMap keeps the upload order equal to the photoList order. With no photos, toList
        // yields an empty list and the issue is still saved. Any failed upload ends the stream
        // before the issue is saved.
        return Observable.fromIterable(files)
                .concatMap(file -> file.saveInBackground())
                .toList()
                .toObservable()
                .flatMap(saved -> {
                    issue.put("pictures", saved);
                    return issue.saveInBackground();
                })
                .map(saved -> issue);
    }
}
