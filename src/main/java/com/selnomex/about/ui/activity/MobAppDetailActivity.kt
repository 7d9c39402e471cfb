/*
 * Shows a detail screen for one MobApp passed in the launching intent's extras under "APP-ID-KEY",
 * and closes itself when none is present. onCreate sets up the toolbar, makes the button open the
 * app's url and registers an app bar offset listener. It then calls applyAppDetails once to fill
 * in header colors, images, texts and rating. As the app bar scrolls, the listener switches the
 * title, the navigation icon tint and the light status bar flag between the expanded and nearly
 * collapsed states.
 */
package com.selnomex.about.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RatingBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.selnomex.about.R
import app.model.MobApp

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class MobAppDetailActivity : AppCompatActivity() {

  /**
   * Read lazily on first access, so it is null when the activity was started without the extra.
   */
  private val app: MobApp? by lazy { intent?.extras?.getParcelable("APP-ID-KEY") }

  private val textAppDetail: String by lazy { getString(R.string.appDetail) }

  /**
   * Falls back to the default header text color resource when no app is present.
   */
  private val headerTextColor: Int by lazy {
    ContextCompat.getColor(
      this,
      app?.headerTextColor ?: R.color.defaultHeaderTextColor
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.mobAppDetail)

    findViewById<Toolbar>(R.id.toolbar).also { setSupportActionBar(it) }

    // Finishes and returns early when no app was passed, so none of the listeners below are
    // registered.
    app ?: finish().also { return }

    findViewById<AppCompatButton>(R.id.button)!!.setOnClickListener {
      openUrl(app?.url)
    }

    findViewById<AppBarLayout>(R.id.appBar)!!.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
      private var isShow = true
      // -1 means "not measured yet"; the total scroll range is captured on the first callback and
      // reused afterwards.
      private var scrollRange = -1
      override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (scrollRange == -1) {
          scrollRange = appBarLayout.totalScrollRange
        }
        // Show the title and header colors once the app bar is almost collapsed
        if (scrollRange + verticalOffset <= 150) {
          findViewById<CollapsingToolbarLayout>(R.id.collapsing)!!.title = textAppDetail
          isShow = true
          findViewById<Toolbar>(R.id.toolbar)!!.navigationIcon?.setColorFilter(
            headerTextColor,
            PorterDuff.Mode.SRC_IN
          )
          if (app?.useLightStatusBar == true) setLightStatusBar()
        } else if (isShow) {
          findViewById<CollapsingToolbarLayout>(R.id.collapsing)!!.title = " "
          isShow = false
          findViewById<Toolbar>(R.id.toolbar)!!.navigationIcon?.setColorFilter(
            Color.WHITE,
            PorterDuff.Mode.SRC_IN
          )
          if (app?.useLightStatusBar == true) clearLightStatusBar()
        }
      }
    })
    applyAppDetails()
  }

  /**
   * Returns the app after filling the views, or calls finish when app is null.
   */
  private fun applyAppDetails() = app?.apply {

    if (useLightStatusBar) setLightStatusBar()

    val headerColor = ContextCompat.getColor(this@MobAppDetailActivity, this.headerColor)
    val headerTextColor = ContextCompat.getColor(this@MobAppDetailActivity, this.headerTextColor)

    findViewById<Toolbar>(R.id.toolbar)!!.apply {
      this.navigationIcon?.setColorFilter(headerTextColor, PorterDuff.Mode.SRC_IN)
    }
    findViewById<CollapsingToolbarLayout>(R.id.collapsing)!!.apply {
      this.contentScrim = ColorDrawable(headerColor)
      this.statusBarScrim = ColorDrawable(headerColor)
      this.setCollapsedTitleTextColor(headerTextColor)
    }
    findViewById<AppCompatImageView>(R.id.banner)!!.setImageDrawable(
      ContextCompat.getDrawable(
        this@MobAppDetailActivity,
        banner
      )
    )
    findViewById<AppCompatImageView>(R.id.icon)!!.setImageDrawable(
      ContextCompat.getDrawable(
        this@MobAppDetailActivity,
        icon
      )
    )
    findViewById<AppCompatTextView>(R.id.textAppName)!!.text = getString(name)
    findViewById<AppCompatTextView>(R.id.textAppAbout)!!.text = getString(about)
    findViewById<AppCompatTextView>(R.id.textAppCreator)!!.text = creator
    findViewById<AppCompatTextView>(R.id.textAppSize)!!.text = getString(R.string.appSize, appSize)
    // Shows the rating with one decimal, so 4.37 becomes "4.4"; the default locale decides the
    // decimal separator.
    findViewById<AppCompatTextView>(R.id.textAppRate)!!.text =
      String.format("%.1f", rate)
    findViewById<RatingBar>(R.id.ratingBar)!!.rating = rate.toFloat()

    // The cast throws if the rating bar's progress drawable is not a LayerDrawable; only its third
    // layer is tinted.
    val stars: LayerDrawable = findViewById<RatingBar>(R.id.ratingBar)!!.progressDrawable as LayerDrawable
    stars.getDrawable(2).apply {
      setColorFilter(Color.parseColor("#FBC02D"), PorterDuff.Mode.SRC_IN)
    }
  } ?: finish()

  /**
   * Every item is reported as handled; only the home button acts, and it closes the screen.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    item?.apply {
      when (itemId) {
        android.R.id.home -> finish()
      }
    }
    return true
  }

  private fun openUrl(url: String?) {
    // Any failure to start the view intent, such as no activity handling the URI, shows a long
    // toast instead of crashing.
    try {
      startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
      )
    } catch (e: Exception) {
      Toast.makeText(
        this@MobAppDetailActivity,
        getString(R.string.openUrlError),
        Toast.LENGTH_LONG
      ).show()
    }
  }

  private fun setLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val flags: Int = window.decorView.systemUiVisibility
      // Adds the light status bar bit and keeps the other flags; below API 23 nothing changes.
      window.decorView.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
  }

  private fun clearLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      var flags: Int = window.decorView.systemUiVisibility
      // Clears only the light status bar bit by masking with its inverse.
      flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
      window.decorView.systemUiVisibility = flags
    }
  }

  companion object
}
