/*
 * Collects a title, a description and a list of apps through chained setters, then packs them into
 * an explicit intent for MobAboutActivity under three extra keys that the screen must read back
 * with the same strings.
 */
package lib.apps.about.ui.list

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import app.model.MobApp
import com.selnomex.about.ui.activity.MobAboutActivity

/**
 * Starts the other-apps list: the builder gives the intent for MobAboutActivity with the extras it
 * reads.
 */
class AppListLauncher {

    class AppListBuilder {
        /**
         * Both string resources start at -1, so build still puts an extra for a title or
         * description whose setter was never called.
         */
        @StringRes
        private var title: Int = -1
        @StringRes
        private var description: Int = -1
        private var apps: List<MobApp> = emptyList()

        fun setTitle(@StringRes title: Int) = apply { this.title = title }

        fun setDescription(@StringRes description: Int) = apply { this.description = description }

        fun setApps(apps: List<MobApp>) = apply { this.apps = apps }

        /**
         * The list is copied into an ArrayList because the parcelable-list extra takes that type;
         * an unset list gives an empty one.
         */
        fun build(context: Context): Intent = Intent(context, MobAboutActivity::class.java)
            .putExtra("B-ABOUT-TITLE", title)
            .putExtra("B-ABOUT-DESCRIPTION", description)
            .putParcelableArrayListExtra("B-APPS-LIST-EXTRA", ArrayList(apps))
    }
}
