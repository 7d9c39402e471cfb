/*
 * Shows MobApp entries in a RecyclerView, inflating one app_item card per row and filling it with
 * the app's icon, texts and header colors. setItems replaces the whole list and redraws every row.
 * onBindViewHolder hands each holder its item and the callback given to the constructor, and
 * tapping either the card or its action button invokes that callback.
 */
package app.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.model.MobApp
import com.google.android.material.card.MaterialCardView

class AppAdapter(
  private val onItemClick: ((MobApp) -> Unit)
) :
  RecyclerView.Adapter<AppAdapter.AppViewHolder>() {

  /**
   * Starts empty, so getItemCount is 0 until setItems is called.
   */
  private var items: List<MobApp> = listOf()

  class AppViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    // mutate() gives this view its own copy of the drawable state, so tinting one row does not
    // recolor other views loaded from the same resource; the casts throw if the background is not
    // a LayerDrawable holding a GradientDrawable under headerBackgroundLayer.
    private fun bindHeaderColors(item: MobApp) {
      val viewBackground: View = rootView.findViewById(R.id.viewHeaderBackground)!!
      // Tint the header layer of the background with the item's color
      val layerDrawable = viewBackground.background.mutate() as LayerDrawable
      val itemBackground =
        layerDrawable.findDrawableByLayerId(R.id.headerBackgroundLayer) as GradientDrawable
      itemBackground.setColor(ContextCompat.getColor(rootView.context, item.headerColor))
    }

    // Both title and action button take headerTextColor, resolved from its resource id through the
    // row's context.
    private fun bindTextColors(item: MobApp) {
      val title: AppCompatTextView = rootView.findViewById(R.id.textAppTitle)!!
      val buttonAction: AppCompatButton = rootView.findViewById(R.id.buttonAppAction)!!
      title.setTextColor(ContextCompat.getColor(rootView.context, item.headerTextColor))
      buttonAction.setTextColor(ContextCompat.getColor(rootView.context, item.headerTextColor))
    }

    // Holders are recycled, so each bind reassigns colors, texts, icon and both click listeners
    // from the new item; with a null onClick the listeners are still set but do nothing.
    fun bind(item: MobApp, onClick: ((MobApp) -> Unit)?) {
      bindHeaderColors(item)
      bindTextColors(item)
      val drawable = ContextCompat.getDrawable(rootView.context, item.icon)
      val icon: AppCompatImageView = rootView.findViewById(R.id.imageAppIcon)!!
      icon.setImageDrawable(drawable)
      val title: AppCompatTextView = rootView.findViewById(R.id.textAppTitle)!!
      title.text = rootView.context.getString(item.name)
      val description: AppCompatTextView = rootView.findViewById(R.id.textAppDescription)!!
      description.text = rootView.context.getString(item.description)
      val buttonAction: AppCompatButton = rootView.findViewById(R.id.buttonAppAction)!!
      buttonAction.setOnClickListener {
        onClick?.invoke(item)
      }
      val cardView: MaterialCardView = rootView.findViewById(R.id.cardApp)!!
      cardView.setOnClickListener {
        onClick?.invoke(item)
      }
    }
  }

  override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
    holder.bind(items[position], onItemClick)
  }

  /**
   * attachToRoot is false because RecyclerView attaches the row view itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.app_item, parent, false)
    return AppViewHolder(view)
  }

  fun setItems(items: List<MobApp>) {
    this.items = items
    // No diff is computed, so every visible row is rebound even if only one item changed.
    notifyDataSetChanged()
  }

  override fun getItemCount() = items.size
}
