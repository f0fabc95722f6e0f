/*
 * Builds a title bar in code: a FrameLayout holding a back image, a right image and a one-line
 * centered title, styled from XML attributes with theme fallbacks. Construction runs initView to
 * read the attributes, initColor to create the children from the stored values, then initListener.
 * The setters store a value and push it into the matching child view once that view exists.
 */
package com.pelvebex.wsyt.mvp.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.base.common.util.BaseCommonUtils
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.ViewUtils
import org.jetbrains.anko.textColor

/**
 * 标题栏布局（封装）
 */
class TitleBarLayout : FrameLayout {
    /**
     * Both shorter constructors chain to the three-argument one, so every inflation path builds
     * the children and the back listener.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * initListener must follow initView: leftImage only exists once initColor has run, otherwise
     * no back listener is set.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
        initListener()
    }

    /** 标题*/
    var title: String? = null
        set(value) {
            field = value
            tvTitle?.text = value
        }

    /** 标题字体颜色*/
    private var titleColor: Int = 0
        set(value) {
            field = value
            tvTitle?.textColor = value
        }

    /** 标题字体尺寸*/
    var textSize: Int = 14
        set(value) {
            field = value
            tvTitle?.textSize = value.toFloat()
        }

    /**
     * 标题栏大小
     */
    val size = BaseCommonUtils.dip2px(45f)

    /** 返回按钮启用*/
    var leftSrcEnable: Boolean = true


    /** 返回按钮图片 */
    var leftSrc: Int = 0
        set(value) {
            field = value
            leftImage?.setImageResource(value)
        }

    /** 标题右图片*/
    var rightSrc: Int = 0
        set(value) {
            field = value
            // Unlike the other setters, this builds the right image if it is missing, so it is the
            // first child added, and the title, added last, draws on top.
            initRight()
        }


    //定义的三个控件，用来设置给外部控制的控件属性
    private var tvTitle: TextView? = null
    private var leftImage: ImageView? = null
    private var rightImage: ImageView? = null

    /**
     * 引用xml资源属性
     */
    fun initView(attrs: AttributeSet?) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout, 0, 0)

        // While the child views are still null, the setters only store values, except rightSrc,
        // which creates and adds the right image first.
        title = styledAttributes.getString(R.styleable.TitleBarLayout_title)
        titleColor = styledAttributes.getColor(R.styleable.TitleBarLayout_titleColor, ViewUtils.getAttributeId(context, R.attr.main_text_color_one))
        // Falls back to 16 when the attribute is absent, replacing the property default of 14. The
        // dimension is read in pixels and kept in sp, the unit the setter applies.
        val scaledDensity = resources.displayMetrics.scaledDensity
        // Worked example: an 18sp attribute on a screen with scaledDensity 3 reads as 54px, and 54
        // / 3 gives 18; a fractional result such as 15.5 truncates to 15.
        textSize = (styledAttributes.getDimension(R.styleable.TitleBarLayout_titleSize, 16 * scaledDensity) / scaledDensity).toInt()

        leftSrc = styledAttributes.getResourceId(R.styleable.TitleBarLayout_leftSrc, ViewUtils.getResourceId(context, R.attr.icon_common_back))
        rightSrc = styledAttributes.getResourceId(R.styleable.TitleBarLayout_rightSrc, 0)
        leftSrcEnable = styledAttributes.getBoolean(R.styleable.TitleBarLayout_leftSrcEnable, true)
        //结束引用资源
        styledAttributes.recycle()
        initColor()
    }

    /**
     * 初始化布局
     */
    fun initColor() {
        // leftSrc and titleColor fall back to the theme attributes only when XML gave none.
        if (leftSrc == 0) leftSrc = ViewUtils.getResourceId(context, R.attr.icon_common_back)
        if (titleColor == 0) titleColor = ViewUtils.getAttributeId(context, R.attr.main_text_color_one)

        //返回按钮
        if (leftSrcEnable) {
            // leftSrcEnable is read only here, so changing it later neither adds nor removes the
            // back image; when it is false, leftImage stays null and initListener sets nothing.
            val leftParams = FrameLayout.LayoutParams(size, size)
            leftParams.gravity = Gravity.CENTER_VERTICAL
            leftImage = ImageView(context)
            leftImage?.scaleType = ImageView.ScaleType.CENTER_INSIDE
            leftImage?.layoutParams = leftParams

            if (leftSrc != 0) {
                leftImage?.setImageResource(leftSrc)
            }
            addView(leftImage)
        }

        //右边图片
        initRight()

        //标题
        val tvParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Equal margins of one bar height keep the title centered and clear of both square images
        // even without a back image; at 45dp and density 3 that reserves 135px per side before
        // ellipsizing.
        tvParams.leftMargin = size
        tvParams.rightMargin = size
        tvParams.gravity = Gravity.CENTER // center_in_parent
        tvTitle = TextView(context)
        tvTitle?.layoutParams = tvParams
        tvTitle?.text = title ?: "无标题"
        tvTitle?.maxLines = 1
        tvTitle?.ellipsize = TextUtils.TruncateAt.END
        tvTitle?.textSize = textSize.toFloat()

        //设置字体颜色
        if (titleColor != 0) {
            // A color of 0, which is fully transparent, counts as unset both here and in the
            // fallback above, so a transparent XML color is not applied.
            tvTitle?.setTextColor(titleColor)
        }
        addView(tvTitle)
    }

    private fun initListener() {
        // The check matches only a context that is itself an Activity; a wrapper around one, such
        // as a themed context, makes the click do nothing.
        leftImage?.setOnClickListener {
            //判断是否为Activity，如果是则关闭该Activity进行返回
            if (context is Activity) {
                (context as Activity).finish()
            }
        }
    }

    private fun initRight() {
        // The null check lets initRight run twice during construction yet add only one view.
        if (rightImage == null) {
            rightImage = ImageView(context)
            rightImage?.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val rightImageParams = FrameLayout.LayoutParams(size, size)
            rightImageParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            rightImage?.layoutParams = rightImageParams
            addView(rightImage)
        }

        // Assigning 0 later leaves the previous image in place rather than clearing it.
        if (rightSrc != 0) {
            rightImage?.setImageResource(rightSrc)
        }
    }

}
