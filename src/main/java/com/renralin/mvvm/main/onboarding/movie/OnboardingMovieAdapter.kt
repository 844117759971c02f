/*
 * Shows onboarding movies as poster cards in a RecyclerView and lets the user tap a card to toggle
 * that movie's watchlist flag. The adapter keeps a mutable list, builds each row from a MovieUI
 * Anko component held by its view holder, and calls bind on that UI for each position. MovieUI
 * stores the currently bound movie, so its click handler flips isWatchlist on that same object,
 * fades the check overlay in or out and then passes the movie to itemClick. setData and insertData
 * append to the list, and clean empties it.
 */
package com.renralin.mvvm.main.onboarding.movie

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renralin.R
import com.renralin.extentions.bold
import com.renralin.extentions.bottom
import com.renralin.extentions.getCircleAccentBorderWithoutBackground
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.endEllipsize
import com.renralin.extentions.fadeIn
import com.renralin.extentions.fadeOut
import com.renralin.extentions.fitxyScaleType
import com.renralin.extentions.loadMovieWithColor
import com.renralin.extentions.px
import com.renralin.extentions.selectable
import com.renralin.extentions.tintRes
import com.renralin.model.OnboardingMovie

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.cardview.v7.cardView

class OnboardingMovieAdapter(
  private val list: MutableList<OnboardingMovie> = mutableListOf(),
  private val itemClick: (onboardingMovie: OnboardingMovie) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Each view holder gets its own MovieUI, so each row keeps its own view references and bound
    // movie.
    val ui = MovieUI(itemClick)
    return MovieViewHolder(
      ui.createView(
        AnkoContext.create(parent.context, parent)
      ), ui
    )
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val model = list[position]
    // The cast holds because onCreateViewHolder only ever creates MovieViewHolder instances.
    with(holder as MovieViewHolder) {
      ui.bind(model)
    }
  }

  override fun getItemCount(): Int = list.size

  fun setData(list: List<OnboardingMovie>) {
    // Appends rather than replaces, so call clean first to replace the contents.
    this.list += list
    notifyDataSetChanged()
  }

  fun insertData(list: List<OnboardingMovie>) {
    val positionStart = this.list.size
    this.list += list
    val itemCount = this.list.size
    // itemCount is the new total, not the number added. For example, appending 3 items to 2 gives
    // positionStart 2 and a range of 3. A total of 0 or 1 falls back to a full refresh.
    if (itemCount > 1) {
      notifyItemRangeInserted(positionStart, itemCount - positionStart)
    } else {
      notifyDataSetChanged()
    }
  }

  fun clean() {
    list.clear()
    notifyDataSetChanged()
  }

  open class MovieViewHolder(itemView: View, val ui: MovieUI) : RecyclerView.ViewHolder(itemView)

  class MovieUI(private val itemClick: (onboardingMovie: OnboardingMovie) -> Unit) : AnkoComponent<ViewGroup> {
    /**
     * Set by bind and read by the click handler, so bind must run before any click is handled.
     */
    private lateinit var movie: OnboardingMovie

    private lateinit var image: ImageView
    private lateinit var titleView: TextView
    private lateinit var watchView: RelativeLayout
    private lateinit var ankoContext: AnkoContext<ViewGroup>
    private lateinit var selectView: RelativeLayout

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
      ankoContext = this
      relativeLayout {
        cardView {
          radius = dip(5).toFloat()
          useCompatPadding = true
          relativeLayout {
            image = imageView {
              fitxyScaleType()
            }.lparams(
                width = dip(180),
                height = dip(260)
            )
            titleView = textView {
              backgroundColorResource = R.color.white
              endEllipsize()
              maxLines = 2
              textSize = 18F
              textColorResource = R.color.text
              padding = dip(10)
              topPadding = dip(5)
              bold()
            }.lparams(
                width = matchParent,
                height = dip(60)
            ) {
              bottom()
            }

            // Overlay with a check mark, visible while the movie is on the watchlist
            watchView = relativeLayout {
              backgroundColorResource = R.color.almost_transparent_black
              // Starts hidden with no animation. bind then shows or hides it for each movie.
              fadeOut(0)
              relativeLayout {
                background = context.getCircleAccentBorderWithoutBackground()
                setPadding(dip(10), dip(10), dip(10), dip(10))
                imageView {
                  imageResource = R.drawable.ic_done_black_24dp
                  tintRes(context.getColorAccent())
                }
              }.lparams(
                  width = wrapContent,
                  height = wrapContent
              ) {
                centerInParent()
              }
            }.lparams(
                width = dip(180),
                height = dip(260)
            )

            // Added last and sized like the poster, so it sits on top of the poster, title and
            // overlay and receives the taps.
            selectView = relativeLayout {
              id = R.id.search_item_selectable
              selectable()
              setOnClickListener {
                // The flag is changed on the model object itself, so the new state stays in the
                // adapter's list and is restored when the row is bound again.
                if (movie.isWatchlist) {
                  movie.isWatchlist = false
                  watchView.fadeOut(500)
                } else {
                  movie.isWatchlist = true
                  watchView.fadeIn(500)
                }
                itemClick(movie)
              }
            }.lparams(
                width = dip(180),
                height = dip(260)
            )
          }
        }
      }
    }

    fun bind(movie: OnboardingMovie) {
      this.movie = movie
      // Clearing the image first stops a recycled row from showing the previous poster. If Poster
      // is null, the image stays empty.
      image.setImageDrawable(null)
      movie.Poster?.let {
        // The URL is Poster followed by the pixel sizes of 180 and 260 as WIDTHxHEIGHT and .jpg. A
        // grey colour is used when PosterAverageColor is null.
        image.loadMovieWithColor("$it${180.px}x${260.px}.jpg", movie.PosterAverageColor ?: "#cccccc")
      }

      // Reset so a recycled row shows no old title when Title is null.
      titleView.text = null
      movie.Title?.let {
        titleView.text = it
      }

      // A duration of 0 makes the overlay match the flag at once on rebinding, without a visible
      // animation.
      if (movie.isWatchlist) {
        watchView.fadeIn(0)
      } else {
        watchView.fadeOut(0)
      }
    }
  }
}
