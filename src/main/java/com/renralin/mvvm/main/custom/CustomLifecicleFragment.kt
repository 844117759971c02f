/*
 * A fragment that builds a screen from server-described items and keeps its video, stories and ads
 * in step with the fragment's lifecycle. On the first onCreateView it sets up the autoplay scroll
 * listener, the swipe-to-refresh and a RecyclerView whose UniversalAdapter sends holder events
 * back to the fragment and the view model. setData later lays the items out in one of two ways: as
 * a story ViewPager2 of prebuilt holder views, or as holders stacked directly in the container.
 * currentStory, oldStory and storyDynamicHolders are shared by the pager callbacks, the
 * goToNextStory callback and the pause/resume paths. onCreateView has to run before setData,
 * because it assigns the adapter that setData uses to create holders.
 */
package com.renralin.mvvm.main.custom

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.WebView150BlockTag
import com.renralin.adapters.StoriesAdapter
import com.renralin.adapters.UniversalAdapter
import com.renralin.adapters.items.DynamicContainer156Holder
import com.renralin.adapters.items.ScrollList148Holder
import com.renralin.animation.Pager2_CubeOutTransformer
import com.renralin.enums.TrendingType
import com.renralin.extentions.FindingViewType
import com.renralin.extentions.clear160Slider
import com.renralin.extentions.clearAllVideos
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getColorBrand
import com.renralin.extentions.default
import com.renralin.extentions.findViews
import com.renralin.extentions.px
import com.renralin.helpers.AnalyticsHelper
import com.renralin.model.Type
import com.renralin.model.Type139ViewTyped
import com.renralin.model.Type140ScrollViewTyped
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.mvvm.fullscreenvideo.FullScreenActivityFromWebView
import com.renralin.mvvm.fullscreenvideo.FullscreenVideoActivity
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.MainViewModel
import com.renralin.mvvm.main.Permissions
import com.renralin.mvvm.main.RequestCode
import com.renralin.mvvm.main.rearfront.RearFrontFragment
import com.renralin.util.KeyboardUtil
import com.renralin.views.TabObservableScrollViewWithAutoplay
import kotlin.math.max

/**
 * The constructor values are copied into the private fields in init. By default the screen is not
 * created, not paused, and adPosition is -1, which means no ad is pending.
 */
open class CustomLifecicleFragment(isCreated: Boolean = false,
								  isPause: Boolean = false,
								  adPosition: Int = -1) :
	CustomObservableFragment() {

	/**
	 * Guards the one-time setup block in onCreateView. It is set to true as that block starts, so
	 * any later onCreateView call skips the block.
	 */
	private var isCreated: Boolean = false
	private var isPause: Boolean = false
	/**
	 * A value of 0 or more is passed to onAdShown on the next resumeOrShow and then reset to -1,
	 * so it fires once.
	 */
	private var adPosition = -1

	/**
	 * The value "expand" selects the zoom-in entry. onCreateView shrinks the root, and the story
	 * branch of setData animates it back to full size.
	 */
	val transition by lazy {
		arguments?.getString("transition", "") ?: ""
	}

	val linkArg: String by lazy { arguments?.getString("url") ?: "" }
	/**
	 * Bundle.getInt gives 0 for a missing key, and the elvis operator covers missing arguments.
	 */
	val positionArg by lazy { arguments?.getInt("position") ?: 0 }

	val enableHeaderArg: Boolean by lazy {
		arguments?.getBoolean("enableHeader", false) ?: false
	}

	val needLoadArg: Boolean by lazy {
		arguments?.getBoolean("needLoad", true) ?: true
	}

	val isTab: Boolean by lazy {
		arguments?.getBoolean("isTab", false) ?: false
	}

	/**
	 * False while the user drags the story pager and true again once the pager is idle. The
	 * adapter reads it through the isStoryTapEnabled callback, and resumeOrShow reads it to decide
	 * whether to resume the story.
	 */
	var isStoryTapEnabled = true

	init {
		this.isCreated = isCreated
		this.isPause = isPause
		this.adPosition = adPosition
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
							  savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		// If the view model, binding or context is missing, whatever root the superclass produced
		// is returned and no setup runs.
		val viewModel = viewModel ?: return binding?.root
		val binding = binding ?: return this.binding?.root
		val context = context ?: return binding.root

		//region Transitions

		if (transition == "expand") {
			// The root starts almost invisible, with its pivot at the top-left, and is moved to
			// the tapped point (clickCenterX/Y, default 0). The animation in setData then grows it
			// from that point to full size.
			val root = binding.root
			root.scaleX = 0.0001f
			root.scaleY = 0.0001f
			root.pivotX = 0f
			root.pivotY = 0f
			val x = arguments?.getInt("clickCenterX") ?: 0
			val y = arguments?.getInt("clickCenterY") ?: 0
			root.translationX = x.toFloat()
			root.translationY = y.toFloat()
		}

		//endregion

		//region Scroll

		binding.scroll.apply {
			// The first ad load is requested here. Autoplay follows the network helper's setting.
			setNeedToLoadFirstAd(true)
			isAutoplay = viewModel.networkHelper.isAutoplay()
			scrollViewListener = object : TabObservableScrollViewWithAutoplay.ScrollViewListener {
				override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
					Log.i("scroll", "x=$x;y=$y")
					// bottomY is the bottom edge of the visible window in scroll coordinates. An
					// item counts as showing when its span from heightMain to heightMain+heightEl
					// overlaps y..bottomY. Example: y=500 and a display height of 1000 give
					// bottomY=1500; an item with heightMain=1400 and heightEl=300 is showing
					// because 500<1700 and 1500>1400.
					val bottomY = getDisplayHeight() + y
					viewModel.itemsWithSizes.forEach { item ->
						val previousShowing = item.isShowing
						item.isShowing =
							y < item.heightMain + item.heightEl && bottomY > item.heightMain
						// Only a change from hidden to shown updates lastVisibleItemPosition, so
						// the value is the item that most recently came into view.
						if (!previousShowing && item.isShowing) viewModel.lastVisibleItemPosition =
							item.position
					}
				}

				override fun onStopVideo(position: Int) {
					// isForce is cleared first. The player is then paused and hidden for the four
					// video-capable holder types only; other types are ignored.
					binding.scroll.isForce = false
					adapter?.getBrowseHolderByPosition(binding.rv, position)?.let { baseFlex ->
						when (baseFlex.type) {
							TrendingType.MEDIA_142 -> {
								baseFlex.media142Holder.pauseVideo()
								baseFlex.media142Holder.hidePlayer()
							}
							TrendingType.MEDIA_142_WITH_SHADOW -> {
								baseFlex.mediaWithShadow142Holder.pauseVideo()
								baseFlex.mediaWithShadow142Holder.hidePlayer()
							}
							TrendingType.CONTAINER_141 -> {
								baseFlex.container141Holder.pauseVideo()
								baseFlex.container141Holder.hidePlayer()
							}
							TrendingType.CONTAINER_141_WITH_SHADOW -> {
								baseFlex.containerWithShadow141Holder.pauseVideo()
								baseFlex.containerWithShadow141Holder.hidePlayer()
							}
							else -> {
								//do nothing
							}
						}
					}
				}

				override fun onMediaHidden(position: Int) {
				}

				override fun onMediaShown(position: Int) {
				}

				override fun onAutoplay(position: Int) {
					// Every other video is paused before this one starts. The holder's autoplay is
					// always handed to the fragment's onAutoplay callback. Only when
					// getTabPosition() is -1, meaning the fragment is not in a tab, is the
					// holder's onAutoplay also called directly.
					pauseVideoWithoutCurrent(position)
					adapter?.getBrowseHolderByPosition(binding.rv, position)?.let { baseFlex ->
						when (baseFlex.type) {
							TrendingType.MEDIA_142 -> {
								this@CustomLifecicleFragment.onAutoplay {
									baseFlex.media142Holder.onAutoplay()
								}
								if (getTabPosition() != -1) return
								baseFlex.media142Holder.onAutoplay()
							}
							TrendingType.MEDIA_142_WITH_SHADOW -> {
								this@CustomLifecicleFragment.onAutoplay {
									baseFlex.mediaWithShadow142Holder.onAutoplay()
								}
								if (getTabPosition() != -1) return
								baseFlex.mediaWithShadow142Holder.onAutoplay()
							}

							TrendingType.CONTAINER_141 -> {
								this@CustomLifecicleFragment.onAutoplay {
									baseFlex.container141Holder.onAutoplay()
								}
								if (getTabPosition() != -1) return
								baseFlex.container141Holder.onAutoplay()
							}
							TrendingType.CONTAINER_141_WITH_SHADOW -> {
								this@CustomLifecicleFragment.onAutoplay {
									baseFlex.containerWithShadow141Holder.onAutoplay()
								}
								if (getTabPosition() != -1) return
								baseFlex.containerWithShadow141Holder.onAutoplay()
							}
							else -> {
								//do nothing
							}
						}
					}
				}

				override fun onAdShown(scrollY: Int) {

				}

				override fun onScrollEnded() {
					// Forwards the end-of-scroll event to the adapter, which gets the
					// RecyclerView.
					adapter?.scrollEnded(binding.rv)
				}

				override fun onRelease(position: Int) {
					adapter?.getBrowseHolderByPosition(binding.rv, position)?.let { baseHolder ->
						when (baseHolder.type) {
							TrendingType.MEDIA_142 -> {
								// Inside a tab the holder is released only while its tab is the
								// navigation's current position. When tabPosition is -1 it is
								// released once, whatever the navigation's position.
								if (viewModel.navigationController.currentPosition == getTabPosition()) baseHolder.media142Holder.release()
								if (getTabPosition() != -1 || viewModel.navigationController.currentPosition == -1) return
								baseHolder.media142Holder.release()
							}
							TrendingType.MEDIA_142_WITH_SHADOW -> {
								if (viewModel.navigationController.currentPosition == getTabPosition()) baseHolder.mediaWithShadow142Holder.release()
								if (getTabPosition() != -1 || viewModel.navigationController.currentPosition == -1) return
								baseHolder.mediaWithShadow142Holder.release()
							}
							TrendingType.CONTAINER_141 -> {
								if (viewModel.navigationController.currentPosition == getTabPosition()) baseHolder.container141Holder.release()
								if (getTabPosition() != -1 || viewModel.navigationController.currentPosition == -1) return
								baseHolder.container141Holder.release()
							}
							TrendingType.CONTAINER_141_WITH_SHADOW -> {
								if (viewModel.navigationController.currentPosition == getTabPosition()) baseHolder.containerWithShadow141Holder.release()
								if (getTabPosition() != -1 || viewModel.navigationController.currentPosition == -1) return
								baseHolder.containerWithShadow141Holder.release()
							}
							else -> {}
						}
					}
				}
			}
		}

		//endregion

		//region Refresh

		if (this.isSwipeRefresh()) enableSwipeRefresh() else disableSwipeRefresh()
		// Pulling the page past 250 px triggers refresh(). The spinner uses the accent colour.
		binding.swipe.apply {
			setColorSchemeColors(context.getColorAccent())
			setDistanceToTriggerSync(250.px)
			setOnRefreshListener {
				refresh()
			}
		}

		//endregion
		observe()

		//region First load

		if (!isCreated) {
			// Set before loading starts, so this block runs once per fragment instance.
			isCreated = true

			arguments?.let { args ->
				if (getUrl().isEmpty()) {
					// An empty getUrl() marks this as a detail page. Its url, fromUrl and from
					// come from the arguments, and missing values become "".
					viewModel.isDetail = true
					viewModel.url = args.getString("url").default("")
					viewModel.fromUrl = args.getString("fromUrl").default("")
					viewModel.from = args.getString("from").default("")
				}

				// Bundle.getBoolean reads absent keys as false here, including needLoad.
				viewModel.needLoad = args.getBoolean("needLoad")
				viewModel.needLoadForParent = args.getBoolean("needLoadForParent")
				viewModel.rearNeedsTitle = args.getBoolean("rearNeedsTitle")
				viewModel.bg = args.getString("bg")
			}

			binding.viewModel = viewModel
			// The background is applied from the bg argument, which may be null.
			setScreenBackground(viewModel.bg)

			binding.rv.apply {
				layoutManager = LinearLayoutManager(this@apply.context)
				// Each callback connects an event from an item holder to navigation, the view
				// model, activity windows or the story pager.
				adapter = UniversalAdapter(
					playVideo = { pauseVideo() },
					stopAllPlayers = { pauseVideo() },
					tryAgain = {
						AnalyticsHelper.resetScreenEvents()
						viewModel.refresh(getUrl())
					},
					openUrl = { link ->
						val url = if (!link.contains("?")) "$link?" else link
						viewModel.navigationController.openURL(url)
					},
					openBrowser = { url ->
						viewModel.navigationController.openBrowser(url)
					},
					screenOn = { ignore ->
						if (isStoriesFragment.not()) {
							// Story fragments are skipped because they manage FLAG_KEEP_SCREEN_ON
							// themselves in setData and resumeOrShow. Passing true adds the flag
							// and passing false clears it.
							if (ignore) activity?.window?.addFlags(
								WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
							)
							else activity?.window?.clearFlags(
								WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
							)
						}
					},
					onFullVideo = { url, seek, pos, isHorizontal ->
						pauseVideo()
						val intent = Intent(
							this@apply.context,
							FullscreenVideoActivity::class.java
						).apply {
							// The extras describe the playback to continue fullscreen. For
							// RequestCode.FULLSCREEN with RESULT_OK, onActivityResult passes the
							// returned data to onPlay.
							putExtra("url", url)
							putExtra("seek", seek)
							putExtra("position", pos)
							putExtra("isHorizontal", isHorizontal)
						}
						try {
							activity?.startActivityForResult(intent, RequestCode.FULLSCREEN)
						} catch (e: Exception) {
						}
					},
					openFullVideoFromWebView = { webView, webCallback ->
						MainActivity.webViewVideo = webView
						MainActivity.webViewVideoCallBack = webCallback
						val intent = Intent(
							this@apply.context,
							FullScreenActivityFromWebView::class.java
						)
						try {
							// The WebView and its callback reach the fullscreen activity through
							// static fields on MainActivity, not through intent extras.
							// onActivityResult below reacts only to FULLSCREEN.
							activity?.startActivityForResult(intent, RequestCode.FULLSCREEN_WEB_VIEW)
						} catch (e: Exception) {
						}
					},
					closeFullVideoFromWebView = {
						MainActivity.fullScreenActivity?.finish()
					},
					getData = { holderId, groupId, tabPos ->
						viewModel.getDataForTabs(holderId, groupId, tabPos)
					},
					setLocked = { locked ->
						setLocked(locked)
					},
					validateForm = { formId ->
						viewModel.navigationController.sendDeeplink(
							"page/validate-form",
							"formGroupId=$formId"
						)
					},
					app = this@apply.context.applicationContext as? RenraLin,
					isPerformanceEnable = viewModel.isPerformanceEnable(),
					loadNextPage = { link: String, listHolder: ScrollList148Holder? ->
						val fullUrl = if (link.startsWith("http")) link
						else remoteConfigHelper.MarsConfig().marsUrl + link

						if (listHolder == null) loadNextPage(fullUrl)
						else loadHorizontalScroll(url = fullUrl, holder = listHolder)
					},
					scrollStarted = {
						KeyboardUtil.hideKeyboard(activity)
					},
					ignoreStatusBar = { isNeed ->
						isIgnoreStatusBar = isNeed
						setIgnoreStatusBarState()
					},
					loadTabItem = { itemTabUrl, blockTag, parentTagTab ->
						val new = if (!itemTabUrl.startsWith("http"))
							remoteConfigHelper.MarsConfig().marsUrl + itemTabUrl
						else itemTabUrl
						loadItemTab(new, blockTag, parentTagTab)
					},
					hideKeyboard = {
						KeyboardUtil.hideKeyboard(this@CustomLifecicleFragment.activity)
					},
					openExistedPage = { action, itemPosition, screenPosition, ->
						viewModel.navigationController.openExistedPage(action, itemPosition, screenPosition)
					},
					added156DynamicContainerTyped = { type156 ->
						if (type156.id.isNotBlank()) {
							(activity as? MainActivity)?.mDynamicContainerMap?.put(type156.id, type156)
						}
					},
					requestCameraPermissionFromWebView = {
						(activity as? MainActivity)?.permissionHelper?.requestPermissionsIfNeeded(activity as? MainActivity,
							Permissions.MY_PERMISSIONS_REQUEST_CAMERA,
							listOf(Manifest.permission.CAMERA))
					},
					goToNextStory = { isNext ->
						var isNextStoryHandledInEventFragment = false

						binding.container.findViewById<ViewPager2>(R.id.storyViewPager)?.apply {
							(adapter as? StoriesAdapter)?.let {
								// The callback returns true when a StoriesAdapter pager exists and
								// handled the move, and false otherwise. Example with 5 stories
								// while on item 4 and moving next: newPage 5 is not below 5, so
								// the current story's completion link runs and a back press is
								// issued.
								isNextStoryHandledInEventFragment = true
								val itemSize = it.itemCount
								val current = currentItem
								if (isNext) {
									val newPage = current + 1
									if (newPage < itemSize) {
										// currentStory is updated before setCurrentItem. As a
										// result, onPageSelected sees currentStory differ from
										// oldStory and treats the move as a real change even
										// without a drag.
										currentStory = newPage
										setCurrentItem(newPage, true)
									} else {
										storyDynamicHolders.getOrNull(current)?.doComplationLink()
										(activity as? MainActivity)?.onBackPressedFromCommand()
									}
								} else {
									// Moving back from item 0 gives newPage -1, which issues a
									// back press.
									val newPage = current - 1
									if (newPage in 0 until itemSize) {
										currentStory = newPage
										setCurrentItem(newPage, true)
									} else if (newPage < 0) {
										(activity as? MainActivity)?.onBackPressedFromCommand()
									} else {
										// Reached only when newPage is at or past itemSize.
										// Returning false leaves the move to the caller.
										isNextStoryHandledInEventFragment = false
									}
								}
							}
						}
						isNextStoryHandledInEventFragment
					},
					isStoryTapEnabled = {
						isStoryTapEnabled
					},
					skeletonLoader = { url, holder ->
						viewModel.getLoadingData(url) { response ->
							binding.root?.handler?.post {
								// The result is posted to the root view's handler, which runs it
								// on the UI thread. If the view has no handler or the holder is
								// null, the response is dropped.
								setSkeletonContainerData(url, response, holder ?: return@post)
							}
						}

					},
					loadReals = { link, pos, holder ->
						val linkIndex = if (link.contains("?")) "$link&index=${pos}" else "$link?index=${pos}"
						val fullUrl = if (linkIndex.startsWith("http")) linkIndex
								else remoteConfigHelper.MarsConfig().marsUrl + linkIndex
						loadReals(fullUrl, pos, holder)
					}
				)
			}
			// setData and the scroll listener callbacks use this cached reference to reach the
			// adapter.
			adapter = binding.rv.adapter as? UniversalAdapter

			// Each of the three conditions below calls firstLoad independently of the others.
			if (needLoad()) {
				firstLoad()
			}
			if (viewModel.isDetail && viewModel.isPerformanceEnable()) {
				firstLoad()
			}
			if (viewModel.needLoadForParent) {
				val parent = parentFragment
				if (parent is RearFrontFragment) {
					// When embedded in a RearFrontFragment, the list's padding is removed before
					// loading.
					binding.rv.setPadding(0, 0, 0, 0)
					binding.rv.clipToPadding = true
				}
				firstLoad()
			}

			// The mapper gets the larger of the static screen height and the current display
			// height.
			val max = max(
				RenraLin.screenHeight,
				getDisplayHeight()
			)
			viewModel.mapper.screenHeight = max
			// Relative links are resolved against this base URL, as the loadNextPage and
			// loadTabItem callbacks do.
			viewModel.mapper.domenUrl = remoteConfigHelper.MarsConfig().marsUrl
		}

		//endregion

		//region Update

		binding.loadingProgress.setOnClickListener { }

		//endregion

		return binding.root
	}

	/**
	 * Removes the adapter's last item and then appends the new items. Nothing happens if the
	 * container has no rv or no UniversalAdapter.
	 */
	override fun addData(items: List<Type>) {
		binding?.container?.apply {
			val childView = findViewById<RecyclerView>(R.id.rv)
			val adapter = childView?.adapter as? UniversalAdapter
			if (adapter != null) {
				adapter.removeLast()
				adapter.insertData(items, childView)
			}
		}
	}

	override fun setData(items: List<Type>) {
		// The structure and the story holders are reset so that repeated setData calls do not
		// accumulate entries.
		itemsStructure.clear()
		storyDynamicHolders.clear()
		itemsStructure.addAll(items)

		//Collect stories dynamic containers
		val dynamicContainers = ArrayList<Type>()
		// Collects the dynamic containers found in the new structure, searching with an empty tag.
		// Each one is registered in MainActivity's map by id, and an entry with the same id
		// overwrites the older one.
		findStructureElement(itemsStructure,
							 "",
							 FindingViewType.VIEW_DYNAMIC_CONTAINER,
							 dynamicContainers
		)

		dynamicContainers.forEach {
			(it as? Type156DynamicContainerTyped)?.let { type ->
				(activity as? MainActivity)?.mDynamicContainerMap?.put(type.id, type)
			}
		}

		(activity as MainActivity).mDynamicContainerMap

		binding?.container?.apply {
			// Sliders and videos inside each old child are cleared before the views are removed.
			for (i in 0 until childCount) {
				getChildAt(i).clear160Slider()
				getChildAt(i).clearAllVideos()
			}
			removeAllViews()


			// Story branch: one holder per storiesScreenList entry is built and bound outside the
			// RecyclerView, and the pager shows those prebuilt views. The method returns after
			// this branch, so the normal layout below does not run.
			if (isStoriesFragment) {
				activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
				val storyViewPager = LayoutInflater.from(context)
					.inflate(R.layout.view_pager, this, false) as ViewPager2

				val myViews = mutableListOf<View>()

				this@CustomLifecicleFragment.adapter?.apply {
					storiesScreenList.forEachIndexed { index, type ->
						type
							.apply {
								val holder = createItemHolder(storyViewPager, this.type)
								holder.baseFlexHolder.bind(this, index)
								(holder.baseFlexHolder as? DynamicContainer156Holder)?.let {
									// The holder is stretched to fill its page, and it is kept in
									// storyDynamicHolders at the same index as its page.
									it.setAllMachParent()
									storyDynamicHolders.add(it)
								}
								myViews.add(holder.itemView)
							}
					}
					storyViewPager.apply {

						adapter = StoriesAdapter(myViews)
						// oldStory is set equal to currentStory, so the selection fired by the
						// initial setCurrentItem does not count as a story change.
						oldStory = currentStory
						setCurrentItem(currentStory, false)

						setPageTransformer(Pager2_CubeOutTransformer())
						registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
							var isSelectedAfterDragging = false
							override fun onPageSelected(position: Int) {
								super.onPageSelected(position)

								// Only a real change is acted on: either currentStory moved
								// programmatically or the page was selected after a drag. Moving
								// forward (oldStory < position) first runs the completion link of
								// the story being left. Both stories are then stopped.
								if (oldStory != currentStory || isSelectedAfterDragging) {
									if (oldStory < position) {
										storyDynamicHolders.getOrNull(oldStory)
											?.doComplationLink()
									}

									storyDynamicHolders.getOrNull(oldStory)?.stopStory()
									storyDynamicHolders.getOrNull(currentStory)?.stopStory()

									currentStory = position
								}
							}

							override fun onPageScrollStateChanged(state: Int) {
								super.onPageScrollStateChanged(state)
								when (state) {
									// When the pager settles, a story that did not change is
									// resumed with playStory. A new story starts from the
									// beginning with startStory. oldStory is then brought in line
									// with currentStory.
									ViewPager2.SCROLL_STATE_IDLE ->      {
										// The user has stopped dragging the ViewPager2

										isSelectedAfterDragging = false
										this@CustomLifecicleFragment.isStoryTapEnabled = true
										if (oldStory == currentStory) {
											storyDynamicHolders.getOrNull(currentStory)?.playStory()
										} else {
											storyDynamicHolders.getOrNull(currentStory)?.startStory()
										}
										oldStory = currentStory
									}
									// A drag pauses every story holder and blocks taps until the
									// pager is idle again.
									ViewPager2.SCROLL_STATE_DRAGGING -> {
										// The user is dragging the ViewPager2
										storyDynamicHolders.forEach {
											it.pauseStory()
										}
										isSelectedAfterDragging = true
										this@CustomLifecicleFragment.isStoryTapEnabled = false
									}
									ViewPager2.SCROLL_STATE_SETTLING ->   {

									}
								}
							}
						})
					}
				}
				addView(storyViewPager)
				if (transition == "expand") {
					// Reverses the scale and translation set in onCreateView over 400 ms. The
					// static isStoryAnimationProcess flag is true while the animation runs and is
					// cleared when it ends or is cancelled.
					binding?.root?.animate()
						?.alpha(1f)
						?.scaleX(1f)
						?.scaleY(1f)
						?.translationX(0f)
						?.translationY(0f)
						?.setDuration(400)
						?.setListener(object : Animator.AnimatorListener {
										  override fun onAnimationStart(animation: Animator) {
											  UniversalAdapter.isStoryAnimationProcess = true
										  }

										  override fun onAnimationEnd(animation: Animator) {
											  UniversalAdapter.isStoryAnimationProcess = false
										  }

										  override fun onAnimationCancel(animation: Animator) {
											  UniversalAdapter.isStoryAnimationProcess = false
										  }

										  override fun onAnimationRepeat(animation: Animator) {
										  }
									  })
						?.start()
				}
				// Ends setData for story screens. The next-page flag and the status-bar handling
				// below are left untouched.
				return
			}

			// The next-page flag is cleared here, at the start of the normal, non-story layout.
			isLoadingNextPage = false

			val mainActivity = activity as? MainActivity
			val mainViewModel: MainViewModel? = mainActivity?.viewModel
			// The skip flag is read once and then cleared, so only this setData call suppresses
			// the items' open-URL actions.
			val isSkipOpenUrlAction = mainViewModel?.isSkipActionAfterDeeplink ?: false

			mainViewModel?.isSkipActionAfterDeeplink = false

			// Counts 139 and 140 containers. setIgnoreStatusBarState runs for each item while the
			// count is exactly 1. Example: for items [139, other, 140] it runs at indexes 0 and 1
			// but not at 2, so the later 140's safe-area and status-bar values are stored but not
			// applied here.
			var types139or140Views = 0
			items.forEachIndexed { index, type ->
				if (type.type == TrendingType.VIEW_139.type) {
					val type139 = type as Type139ViewTyped

					isIgnoreSaveArea = type139.ignoreSafeArea ?: false
					statusBar = type139.statusBar
					types139or140Views++
				} else if (type.type == TrendingType.SCROLLVIEW_140.type) {
					val type140 = type as Type140ScrollViewTyped
					isIgnoreSaveArea = type140.ignoreSafeArea ?: false
					statusBar = type140.statusBar
					types139or140Views++
				}

				// Each holder is created with the container as its parent. After the loop,
				// currentHolder refers to the last item's holder.
				val holder = this@CustomLifecicleFragment.adapter?.createItemHolder(this, type.type)
				holder?.baseFlexHolder?.bind(type, index)
				currentHolder = holder?.baseFlexHolder

				if (types139or140Views == 1) {
					setIgnoreStatusBarState()
				}

				val view = holder?.baseFlexHolder?.itemView
				if (type.type == TrendingType.SCROLLVIEW_140.type) {
					// Scroll views are wrapped in their own pull-to-refresh layout
					val swipeRefresh = SwipeRefreshLayout(context).apply {
						layoutParams = RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT
						)
						id = R.id.swipeRefreshView
						addView(view)
						setColorSchemeColors(context.getColorBrand())
						setDistanceToTriggerSync(250.px)
						// If the screen contains a WebView150 block, the first one found is
						// reloaded. Otherwise, or when there is no binding root, the whole
						// fragment is refreshed.
						setOnRefreshListener {
							val listWebView = mutableListOf<View>()
							val root = binding?.root
							if (root != null) {
								this@CustomLifecicleFragment.findViews(root, "", FindingViewType.VIEW_WEB_VIEW_150, listWebView)
								(listWebView.firstOrNull()?.tag as? WebView150BlockTag)?.webViewHolder?.webView?.apply {
									this.reload()
								} ?: this@CustomLifecicleFragment.refresh()
							} else {
								this@CustomLifecicleFragment.refresh()
							}
						}
					}
					addView(swipeRefresh)

					(type as? Type140ScrollViewTyped)?.action?.let { url ->
						if (!isSkipOpenUrlAction) {
							// The container's action URL is opened two seconds later, unless a
							// deeplink asked to skip it.
							openUrlAfterSomeTime(url)
						}
					}
				} else {
					addView(view)

					(type as? Type139ViewTyped)?.action?.let { url ->
						if (!isSkipOpenUrlAction) {
							openUrlAfterSomeTime(url)
						}
					}
				}
			}
		}
	}

	private fun openUrlAfterSomeTime(urlForRun: String) {
		// Blank URLs are ignored. Otherwise the URL is posted to the view model's openUrl on the
		// main looper after 2000 ms, and nothing is posted if the view model is null at that time.
		if (urlForRun.isBlank()) return

		Handler(Looper.getMainLooper()).postDelayed({
			viewModel?.openUrl?.postValue(urlForRun)
		}, 2000)
	}

	/**
	 * Loading starts once the entry animation has finished.
	 */
	override fun onAnimationEnd() {
		firstLoad()
	}

	/**
	 * Loading starts once the slide panel is fully expanded.
	 */
	override fun onSlideExpanded() {
		super.onSlideExpanded()
		firstLoad()
	}

	override fun onStart() {
		super.onStart()
	}

	override fun onPause() {
		super.onPause()
		// Pausing the fragment goes through the same path as being hidden.
		pauseOrHide()
	}

	/**
	 * The ad is told about the pause first. The video state is saved before playback is paused,
	 * and then the current story is paused.
	 */
	private fun pauseOrHide() {
		onLifecycleAd(isPause = true)
		isPause = true

		saveVideoState()
		pauseVideo()
		storyDynamicHolders.getOrNull(currentStory)?.pauseStory()
	}

	override fun onResume() {
		super.onResume()
		// Fragments inside a tab do not apply their own status-bar state on resume.
		if (!isTab) {
			setIgnoreStatusBarState()
		}
		// Playback and ads resume only if this fragment is currently the one being shown.
		if (isShowingFragment) resumeOrShow()
	}

	/**
	 * Story screens re-add FLAG_KEEP_SCREEN_ON 100 ms after resuming.
	 */
	private fun resumeOrShow() {
		onLifecycleAd(isResume = true)
		isPause = false
		if (isStoriesFragment) {
			Handler(Looper.getMainLooper()).postDelayed({
				activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
			}, 100)
		}
		// A pending ad position is delivered once and then cleared.
		if (adPosition >= 0) {
			binding?.scroll?.scrollViewListener?.onAdShown(adPosition)
			adPosition = -1
		}

		// The current story resumes only if taps are enabled, which is not the case while the
		// pager is being dragged.
		if (isStoryTapEnabled) {
			storyDynamicHolders.getOrNull(currentStory)?.playStory()
		}

		// While a deeplink is open, isSaveVideoState is kept rather than reset.
		if (isOpenDeeplink) return

		viewModel?.isSaveVideoState = false
	}

	/**
	 * Being shown or hidden maps onto the same resume and pause paths as the lifecycle.
	 */
	override fun setupShowingFragment() {
		if (isShowingFragment) resumeOrShow()
		else pauseOrHide()
	}

	override fun onDestroyView() {
		// Clears keep-screen-on and resets the static story-animation flag whatever state the
		// animation is in. The ad is told about the destruction.
		activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		UniversalAdapter.isStoryAnimationProcess = false
		onLifecycleAd(isDestroy = true)
		// Releasing videos needs the binding's rv.
		val b = binding ?: return
		adapter?.releaseVideo(b.rv)
		super.onDestroyView()
	}

	override fun onDestroy() {
		// Clears videos and sliders inside every story holder before the holder list and the story
		// list are emptied.
		storyDynamicHolders.forEach {
			it.itemView.clearAllVideos()
			it.itemView.clear160Slider()
		}

		storyDynamicHolders.clear()
		storiesScreenList.clear()

		swipeView = null
		super.onDestroy()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			// Only a successful return from the fullscreen video activity is handled. Its data
			// goes to onPlay.
			RequestCode.FULLSCREEN -> {
				if (resultCode == Activity.RESULT_OK) {
					onPlay(data)
				}
			}
		}
	}
}
