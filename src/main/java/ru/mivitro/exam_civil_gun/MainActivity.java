/*
 * Sets up the launcher screen in a fixed order: it registers the three topic files, each used in
 * exams by default, with TaskManager before inflating any view, then wires the toolbar, the drawer
 * toggle and the drawer menu, and last places the home fragment. Any menu pick closes the drawer,
 * and two of the items open the settings screens.
 */
package ru.mivitro.exam_civil_gun;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;

import java.util.ArrayList;

import ru.mivitro.exam.databinding.ActivityMainBinding;
import ru.mivitro.exam.task.ItemInitList;
import ru.mivitro.exam.task.TaskManager;
import ru.mivitro.exam_civil_gun.base_util.BaseActivity;
import ru.mivitro.exam_civil_gun.settings.SettingsActivity;
import ru.mivitro.exam_civil_gun.settings.SettingsAppActivity;
import ru.mivitro.exam_civil_gun.ui.home.HomeFragment;

/**
 * The launcher: builds TaskManager from the topic files, shows the home page and the drawer.
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<ItemInitList> itemInitList = new ArrayList<>();
        itemInitList.add(new ItemInitList("topics/law.xml", true));
        itemInitList.add(new ItemInitList("topics/safety.xml", true));
        itemInitList.add(new ItemInitList("topics/first_aid.xml", true));
        // TaskManager is built here, before any view or fragment is created, so it is ready when
        // the home fragment below is added.
        TaskManager.InitTaskManager(this, itemInitList);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.idAppBarMain.toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.idAppBarMain.toolbar, R.string.nav_open, R.string.nav_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState matches the toggle's icon to the drawer's current open or closed state.
        toggle.syncState();

        binding.navView.setNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.nav_settings)
                startActivity(new Intent(this, SettingsActivity.class));
            else if (item.getItemId() == R.id.nav_settings_app)
                startActivity(new Intent(this, SettingsAppActivity.class));
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            // Returning true marks the item as handled.
            return true;
        });

        // On recreation the fragment manager restores the existing HomeFragment, so adding one
        // only on first creation avoids a duplicate.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new HomeFragment()).commit();
    }
}
