/*
 * Grid adapter for the home cards. ListAdapter diffs each new list through Diff. Each bind fills
 * the card's texts, icon and left-to-right gradient, and attaches the card's click action.
 * getSpanSize lets the grid's span lookup read each item's width.
 */
package home

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeActionBinding

/** The home screen's cards: title, subtitle, icon on a gradient; a tap runs the card's action. */
class HomeActionsAdapter : ListAdapter<HomeAction, HomeActionsAdapter.Holder>(Diff) {

    class Holder(val binding: HomeActionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returns 1 for a normal card and 2 for a full-width card, as set on the item.
     */
    fun getSpanSize(position: Int): Int = getItem(position).spanSize

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HomeActionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val action = getItem(position)
        val context = holder.binding.root.context
        holder.binding.actionTitle.setText(action.title)
        holder.binding.actionSubtitle.setText(action.subtitle)
        holder.binding.actionIcon.setImageResource(action.icon)
        // Color resources are resolved against the item view's context; startColor runs at the
        // left edge and endColor at the right.
        holder.binding.actionBackground.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(ContextCompat.getColor(context, action.startColor), ContextCompat.getColor(context, action.endColor)),
        )
        // The listener is reset on every bind, so a recycled card runs the action of the item it
        // now shows.
        holder.binding.actionCard.setOnClickListener { action.onClick() }
    }

    private object Diff : DiffUtil.ItemCallback<HomeAction>() {
        /**
         * The title resource is the item's identity, so two cards with one title count as the same
         * item.
         */
        override fun areItemsTheSame(oldItem: HomeAction, newItem: HomeAction) = oldItem.title == newItem.title

        /**
         * Only title and subtitle are compared, so a change to the icon, colors, span or click
         * action alone does not rebind a card.
         */
        override fun areContentsTheSame(oldItem: HomeAction, newItem: HomeAction) =
            oldItem.title == newItem.title && oldItem.subtitle == newItem.subtitle
    }
}
