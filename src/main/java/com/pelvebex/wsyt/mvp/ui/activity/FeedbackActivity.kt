/*
 * Collects a feedback form of description text, optional WeChat, phone and nickname fields, and up
 * to eight gallery pictures, then passes it to the presenter. The picture grid's list ends in an
 * empty LocalMedia placeholder that acts as the "add" cell. Tapping that cell opens the gallery,
 * and tapping any other cell previews the pictures. On submit the placeholder is dropped and the
 * remaining paths go to FeedbackPresenter.feedback. The presenter's issueSuccess callback hides
 * the loading view and closes the screen.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.common.base.BaseActivity
import com.base.common.util.StringUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.GlideEngine
import com.pelvebex.wsyt.app.utils.CommonToast
import com.pelvebex.wsyt.app.utils.CommonUtils
import com.pelvebex.wsyt.mvp.contract.FeedbackContract
import com.pelvebex.wsyt.mvp.presenter.FeedbackPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.FeedbackPictureAdapter

class FeedbackActivity : BaseActivity<FeedbackPresenter>(), FeedbackContract.View {

    /**
     * Holds the chosen pictures plus the trailing placeholder, so the real picture count is
     * data.size - 1.
     */
    private val pictureAdapter = FeedbackPictureAdapter()

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun createPresenter(): FeedbackPresenter = FeedbackPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        // Four cells per row.
        findViewById<RecyclerView>(R.id.pictureRecyclerView).layoutManager = GridLayoutManager(activity, 4)
        findViewById<RecyclerView>(R.id.pictureRecyclerView).adapter = pictureAdapter

        // Starts with only the placeholder, so a data size of 1 means no pictures have been
        // picked.
        pictureAdapter.setList(mutableListOf<LocalMedia>().apply {
            add(LocalMedia())
        })
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {
        pictureAdapter.addChildClickViewIds(R.id.ivRemove)
        // With three pictures the data has size 4 and lastIndex 3. Position 3 opens the gallery,
        // and positions 0 to 2 open the preview at the tapped picture.
        pictureAdapter.setOnItemClickListener { _, _, position ->
            when {
                position == pictureAdapter.data.lastIndex -> {
                    selectPicture()
                }
                else -> {
                    // The preview gets the whole adapter list and starts at the tapped position.
                    PictureSelector.create(this@FeedbackActivity)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, pictureAdapter.data)
                }
            }
        }
        findViewById<EditText>(R.id.etDes).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Shows the length from CommonUtils.getLength against a 600 limit. It is refreshed
                // after every edit and reads the EditText directly instead of the Editable
                // argument.
                findViewById<TextView>(R.id.tvDesLength).text =
                    "${CommonUtils.getLength(findViewById<EditText>(R.id.etDes).text.toString())}/600"
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // Submission is refused only when there are no pictures and the description is empty.
            // Either one alone is enough to send.
            val des = findViewById<EditText>(R.id.etDes).text.toString()
            // 最后一项是添加图片的占位项，不算作已选图片
            if (pictureAdapter.data.size <= 1 && StringUtils.isEmpty(des)) {
                CommonToast.showToast("没有任何内容反馈")
                return@setOnClickListener
            }
            // Contact fields are passed exactly as typed and may be empty strings.
            val wxCode = findViewById<EditText>(R.id.etInputWechat).text.toString()
            val phone = findViewById<EditText>(R.id.etInputPhone).text.toString()
            val name = findViewById<EditText>(R.id.etInputNickname).text.toString()
            // For data of size 4 the loop runs i = 0..2 and collects three paths.
            val pictureList = mutableListOf<String>().apply {
                // the last item is the add slot, not a picture
                for (i in 0 until pictureAdapter.data.count() - 1) {
                    add(pictureAdapter.getItem(i).path)
                }
            }
            // Only issueSuccess in this class hides this loading view.
            showLoading()
            mPresenter.feedback(des, wxCode, phone, name, pictureList)
        }
    }

    /**
     * Lets the user pick at most 8 images. Each result replaces the whole adapter list instead of
     * adding to it, and a new placeholder is appended at the end.
     */
    private fun selectPicture() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(8)
            .imageEngine(GlideEngine.createGlideEngine())
            .isNotPreviewDownload(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    pictureAdapter.setList(result?.apply {
                        add(LocalMedia())
                    })
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Called by the presenter after the feedback is accepted. It closes the form so it cannot be
     * submitted twice from this screen.
     */
    override fun issueSuccess() {
        hideLoading()
        CommonToast.showToast("反馈成功！")
        finish()
    }
}
