/*
 * Feeds a RecyclerView with one video page per Uri plus one final end page. Binding wires each
 * VideoView to its source and listeners; attaching a page either starts it from the beginning or
 * only seeks it, depending on autoPlay, and detaching pauses it. Payload updates start or pause a
 * bound video without rebinding it.
 */
package com.calraro.lorralio

import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView

import com.calmetix.R

import lorralio.listeners.HidePlaceholderOnPreparedListener
import lorralio.listeners.PlayPauseClickListener

class VideosAdapter(
    val videoItems: List<Uri>,
    var autoPlay: Boolean,
    val onMediaCompletion: MediaPlayer.OnCompletionListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set once the tutorial was seen: from then on the shown video plays by itself.
     */
    var tutorialSeen: Boolean
        get() = autoPlay
        set(value) {
            autoPlay = value
        }

    companion object {
        const val VIEW_TYPE_VIDEO_TO_VIEW = 101
        const val VIEW_TYPE_VIDEOS_END = 100
    }

    /**
     * Only video holders are bound; the end page has no item, so its position is never used to
     * index videoItems.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoViewHolder -> {
                val item = videoItems[position]
                with(holder) {
                    videoView.setVideoURI(item)
                    videoView.setOnClickListener(PlayPauseClickListener(holder))
                    videoView.setOnPreparedListener(HidePlaceholderOnPreparedListener(holder))
                    videoView.setOnCompletionListener(onMediaCompletion)
                }
            }
        }
    }

    /**
     * Any view type other than a video page yields the end page.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_VIDEO_TO_VIEW -> {
                VideoViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_videos_container, parent, false),
                    onMediaCompletion
                )
            }
            else -> {
                    VideoEndViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_videos_end, parent, false)
                    )
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is VideoViewHolder -> {
                // seekTo(0) makes a reused or revisited page restart from the beginning.
                if (autoPlay) {
                    holder.videoView.seekTo(0) // let's be sure
                    holder.videoView.start()
                } else {
                    holder.videoView.seekTo(10) // hack to simulate first frame
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is VideoViewHolder -> {
                // Pausing on detach stops pages that scroll out of view from playing on.
                holder.videoView.pause()
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (holder) {
            is VideoViewHolder -> {
                // With no payloads, super delegates to the two-argument onBindViewHolder for a
                // full bind; a first payload other than 1 or 2 is ignored.
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    // payload 1 resumes playback, payload 2 pauses it
                    when (payloads.first()) {
                        1 -> holder.videoView.start()
                        2 -> holder.videoView.pause()
                    }
                }
            }
        }
    }

    /**
     * The extra item is the end page; for example, 3 videos give 4 items, positions 0 to 2 being
     * videos and position 3 the end page.
     */
    override fun getItemCount(): Int = videoItems.count() + 1

    override fun getItemViewType(position: Int): Int {
        return when (position == videoItems.count()) {
            true -> VIEW_TYPE_VIDEOS_END
            false -> VIEW_TYPE_VIDEO_TO_VIEW
        }
    }

    class VideoViewHolder(
        itemView: View,
        val onMediaCompletion: MediaPlayer.OnCompletionListener
    ): RecyclerView.ViewHolder(itemView) {

        companion object {
            const val DEFAULT_INDEX = 0
        }

        @JvmField
        var videoView: VideoView = itemView.findViewById<VideoView>(R.id.videoView)!!
        @JvmField
        var progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)!!

        /**
         * Shown until the video is prepared (the progress bar).
         */
        @JvmField
        val placeholder: View = progressBar
    }

    class VideoEndViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

}
