/*
 * Hosts the navigation graph and sets up the toolbar, runtime permissions, theme colours and an
 * update check when it is created. onCreate ties the NavController to the action bar and registers
 * this activity as a destination listener, so the toolbar's title and visibility follow each
 * screen. Three result launchers are created as fields, and the public request methods launch them
 * later. Each request method checks the current grant first, so calling it again after the user
 * has agreed opens nothing.
 */
package com.example.gsm.ui

import android.Manifest
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.di.ThemeManager
import com.example.gsm3.R
import com.example.gsm3.databinding.ActivityMainBinding
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import updater.AppUpdater

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), NavController.OnDestinationChangedListener {

    private lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * navigateUp returns false when there is nothing to go back to in the graph; only then does
     * the default up handling run.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Launchers must be registered before the activity reaches STARTED, so they are created at
     * construction; registering them later, for example on a click, throws IllegalStateException.
     */
    private val callScreeningRoleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), IntentResultCallback(this))

    private val overlayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this))

    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionsResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The NavController is taken from the NavHostFragment directly, because looking it up by
        // view id this early in onCreate can fail while the fragment's view does not exist yet.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Built from the whole graph, so only the graph's start destination counts as top level
        // and shows no up arrow.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Applied again after setupActionBarWithNavController, so the first screen's toolbar state
        // comes from updateToolbarForDestination.
        navController.currentDestination?.let { updateToolbarForDestination(it) }

        // All permissions are requested in one call on every launch; the system shows no prompt
        // for ones that are already granted.
        val permissions = mutableListOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.PROCESS_OUTGOING_CALLS
        )
        // POST_NOTIFICATIONS exists only from API 33; on earlier versions posting notifications
        // needs no runtime grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        permissionsLauncher.launch(permissions.toTypedArray())
        // Toolbar colours for the selected theme
        binding.toolbar.apply {
            // Each known theme number maps to three colour resources, and themes 4 and 6 use the
            // same set; any other value keeps the colours from the layout.
            when (themeManager.theme) {
                1 -> themeManager.applyToolbarColors(
                    this,
                    R.color.black,
                    R.color.white,
                    R.color.white
                )

                2 -> themeManager.applyToolbarColors(
                    this,
                    R.color.white,
                    R.color.black,
                    R.color.black
                )

                3 -> themeManager.applyToolbarColors(
                    this,
                    R.color.east_dark,
                    R.color.white,
                    R.color.white
                )

                4 -> themeManager.applyToolbarColors(
                    this,
                    R.color.pink_light,
                    R.color.black,
                    R.color.black
                )

                5 -> themeManager.applyToolbarColors(
                    this,
                    R.color.fantasy_bg,
                    R.color.white,
                    R.color.white
                )

                6 -> themeManager.applyToolbarColors(
                    this,
                    R.color.pink_light,
                    R.color.black,
                    R.color.black
                )

                else -> {}
            }
        }
        // The navigation library's up arrow ignores the toolbar's icon tint, so it takes the colour itself.
        navController.addOnDestinationChangedListener { _, _, _ ->
            (binding.toolbar as MaterialToolbar).navigationIconTint?.let { (binding.toolbar.navigationIcon as? DrawerArrowDrawable)?.color = it }
        }
        // lifecycleScope cancels the update check if the activity is destroyed before it finishes.
        lifecycleScope.launch {
            AppUpdater(this@MainActivity).checkForUpdate()
        }
    }

    fun requestIgnoreBatteryOptimizations() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // The settings prompt opens only while the app is still under battery optimization, so a
        // later call after the user has allowed it does nothing.
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }

    /** Opens the overlay-permission screen unless the caller window may already be drawn over other apps. */
    fun requestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            overlayPermissionLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
    }

    /** Asks for the call-screening role (Android 10 and later), without which ScreeningService is never bound. */
    fun requestCallScreeningRole() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        val roleManager = getSystemService(Context.ROLE_SERVICE) as RoleManager
        // The role dialog is launched only when the role is not yet held, so repeated calls stay
        // silent once it is granted.
        if (!roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
            callScreeningRoleLauncher.launch(roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING))
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        updateToolbarForDestination(destination)
    }

    private fun updateToolbarForDestination(destination: NavDestination) {
        // menuFragment hides the action bar. Dialog-like FloatingWindow destinations leave it as
        // it is, so the screen beneath keeps its title. Every other destination shows the bar with
        // its own label as the title.
        when {
            destination.id == R.id.menuFragment -> supportActionBar?.hide()
            destination is FloatingWindow -> {}
            else -> {
                supportActionBar?.title = destination.label
                supportActionBar?.show()
            }
        }
    }
}
