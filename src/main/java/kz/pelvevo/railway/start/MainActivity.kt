/*
 * Single activity that hosts the app's screens as fragments in container, with a navigation
 * drawer, an app bar and back handling. Screens navigate through the NavigationListener methods,
 * which push, overlay or pop back stack entries above a root MainFragment added without a back
 * stack entry. It also turns launch intents from pushes or links into screens, keeps the shared
 * TripViewModel across recreation, and routes back presses to registered listeners before popping.
 */
package kz.pelvevo.railway.start

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kz.pelvevo.railway.R
import kz.pelvevo.railway.auth.ui.fragment.SignInDialogFragment
import kz.pelvevo.railway.connection.PreloadingActivity
import kz.pelvevo.railway.databinding.ActivityMainBinding
import kz.pelvevo.railway.main.MainFragment
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.manager.Event
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.passengers.fragment.SavedPassengersFragment
import kz.pelvevo.railway.subscriptions.ui.fragments.SubscriptionsFragment
import kz.pelvevo.railway.notification.fragment.NotificationsFragment
import kz.pelvevo.railway.order.fragment.OrderListFragment
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.utils.AppBarListener
import kz.pelvevo.railway.utils.NavigationListener
import kz.pelvevo.railway.utils.OnBackPressedListener
import kz.pelvevo.railway.web.WebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The one host of the screens: a stack of fragments in `container`, index 0 being the search form. */
class MainActivity : AppCompatActivity(), NavigationListener, AppBarListener {

    private lateinit var binding: ActivityMainBinding
    /**
     * Filled by screens through addOnBackPressedListener and removeOnBackPressedListener; only the
     * last one added is asked on a back press.
     */
    private val onBackPressedListeners = ArrayList<OnBackPressedListener>()

    /** The trip being searched and booked, shared by the screens (`activityViewModel`). */
    val tripViewModel: TripViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Ties the drawer to the toolbar's menu button and syncs its icon with the drawer's
        // current state.
        ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.menu_open, R.string.menu_close)
            .also { binding.drawerLayout.addDrawerListener(it) }
            .syncState()
        binding.appVersion.text = packageManager.getPackageInfo(packageName, 0).versionName
        // Each drawer item does its navigation and then closes the drawer; Search pops back to the
        // root form.
        binding.navView.menu.add(R.string.drawer_search).setOnMenuItemClickListener {
            popToRootFragment()
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        binding.navView.menu.add(R.string.passengers).setOnMenuItemClickListener {
            pushFragment(SavedPassengersFragment())
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        binding.navView.menu.add(R.string.title_notification).setOnMenuItemClickListener {
            pushFragment(NotificationsFragment.newInstance())
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        binding.navView.menu.add(R.string.my_orders).setOnMenuItemClickListener {
            pushFragment(OrderListFragment.newInstance())
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        binding.navView.menu.add(R.string.subscriptions_title).setOnMenuItemClickListener {
            pushFragment(SubscriptionsFragment())
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        binding.navView.menu.add(R.string.account_title).setOnMenuItemClickListener {
            EventManager.logEvent(this, Event.LOGIN_AUTH_TAP)
            // Sign-in opens as a dialog over the current screen instead of joining the stack.
            SignInDialogFragment.newInstance().show(supportFragmentManager, SignInDialogFragment::class.java.name)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        // Restored on every creation; on the first start the bundle passed is null.
        tripViewModel.restoreState(savedInstanceState)
        if (savedInstanceState == null) {
            // Only on first start: after recreation the fragment manager restores the stack
            // itself, and the launch intent is not handled twice. Added without addToBackStack, so
            // the form is the root that back stack pops never remove.
            supportFragmentManager.beginTransaction().add(R.id.container, MainFragment()).commit()
            handleIntent(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tripViewModel.saveState(outState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so later reads of intent see this newest one.
        setIntent(intent)
        handleIntent(intent)
    }

    /** A push or link may carry a search deep link (`url`), a promo page (`promo_url`) or `action=open_notification`. */
    private fun handleIntent(intent: Intent) {
        // The extras are checked independently, so one intent can open more than one screen.
        intent.getStringExtra("url")?.let {
            startActivity(Intent(this, PreloadingActivity::class.java).setData(Uri.parse(it)))
        }
        intent.getStringExtra("promo_url")?.let {
            startActivity(Intent(this, WebViewActivity::class.java).putExtra("url_goto", it).putExtra("url_title", ""))
        }
        if (intent.getStringExtra("action") == "open_notification") {
            pushFragment(NotificationsFragment.newInstance())
        }
    }

    fun addOnBackPressedListener(listener: OnBackPressedListener) {
        onBackPressedListeners.add(listener)
    }

    fun removeOnBackPressedListener(listener: OnBackPressedListener) {
        onBackPressedListeners.remove(listener)
    }

    /** The drawer closes first; then the newest listener takes the press; else the stack pops. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> binding.drawerLayout.closeDrawer(GravityCompat.START)
            // Only the newest listener is asked, and the activity does nothing more with the
            // press.
            onBackPressedListeners.isNotEmpty() -> onBackPressedListeners.last().onBackPressed()
            else -> super.onBackPressed()
        }
    }

    fun handleError(exception: Exception, okAction: (() -> Unit)? = null) =
        AlertManager.showErrorAlert(this, exception, okAction)

    override fun pushFragment(fragment: Fragment) {
        // replace destroys the current screen's view; the back stack entry brings it back on pop.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit()
    }

    /** Shown over the current screen, which stays beneath it. */
    override fun presentFragment(fragment: Fragment) {
        // Its back stack entry is popped like any other, which removes the overlay.
        supportFragmentManager.beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit()
    }

    override fun popFragment() {
        // With no entries only the root form is left, so popping closes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    /**
     * index counts back stack entries from 0, and entries at index and above are popped. With 4
     * entries and index 2, entries 2 and 3 go and 2 remain; an index at or past the count changes
     * nothing.
     */
    override fun popToSpecificFragment(index: Int) {
        if (index <= 0) return popToRootFragment()
        if (index < supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(index).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun popToRootFragment() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Popping entry 0 inclusively removes every entry, leaving only the root MainFragment.
            supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun showAppBar() {
        binding.appBarLayout.visibility = View.VISIBLE
    }

    override fun hideAppBar() {
        binding.appBarLayout.visibility = View.GONE
    }

    /**
     * Extra views added by screens go into the app bar layout; screens take them out again with
     * removeView.
     */
    override fun addView(view: View) = binding.appBarLayout.addView(view)

    override fun removeView(view: View) = binding.appBarLayout.removeView(view)
}
