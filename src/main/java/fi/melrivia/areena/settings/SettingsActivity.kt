package fi.melrivia.areena.settings

import android.os.Bundle
import android.view.MenuItem
import fi.melrivia.areena.shared.databinding.ActivitySettingsBinding

/**
 * The settings screen: a toolbar with an up button over SettingsFragment. Injection (the
 * analytics helper of the base activity) comes from SettingsActivityBase.
 */
class SettingsActivity : SettingsActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.settingsLayout.id, SettingsFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
