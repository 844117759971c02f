/*
 * Builds a page per Slide whenever the pager asks for one. instantiateItem adds the inflated root
 * and returns it as the page key, isViewFromObject matches by that identity, and destroyItem
 * removes it. Nothing is cached, so a page is inflated again each time it returns to range.
 */
package com.renralin.mvvm.main.auth.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.renralin.databinding.ViewSliderBinding
import com.renralin.model.Slide

/**
 * The older login screen's slides: one view_slider page (image, title, subtitle) per [Slide].
 */
class SliderAdapter(private val context: Context, private val slides: List<Slide>) : PagerAdapter() {

    override fun getCount(): Int = slides.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val slide = slides[position]
        // attachToParent is false because addView below does the adding.
        val binding = ViewSliderBinding.inflate(LayoutInflater.from(context), container, false)
        binding.imageView.setImageResource(slide.image)
        binding.title.text = slide.title
        binding.subtitle.text = slide.subtitle
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
