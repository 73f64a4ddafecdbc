/*
 * Shows the theory topics as a grid of cards and opens the chosen topic's page in a web view
 * screen. onCreate sets the layout and toolbar, then builds a RecyclerView grid whose column count
 * comes from GlobalFunctionStatic.GetCountColumn. It attaches a TheoryRecycleAdapter filled from
 * TheoryList.getLists(). A tap on a card becomes a list position, which indexes
 * TheoryList.getLists() again to fill the intent extras for WebViewActivity.
 */
package ru.mivitro.exam_civil_gun.theory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.exam_civil_gun.base_util.BaseActivity;
import ru.mivitro.exam_civil_gun.base_util.TheoryList;
import ru.mivitro.ivlib.GlobalFunctionStatic;
import ru.mivitro.ivlib.web.WebInfoType;
import ru.mivitro.ivlib.web.WebViewActivity;

public class TheoryActivity extends BaseActivity
{
    private TheoryRecycleAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recycle);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the bar installed by setSupportActionBar just above, so
        // these calls must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow only closes this activity, which returns to whichever screen started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TheoryActivity.this.finish();
            }
        });

        this.recyclerView = findViewById(R.id.my_recycler_view);
        // Tells RecyclerView that changes to the adapter's content do not change its own size, so
        // it can skip a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, GlobalFunctionStatic.GetCountColumn(this)));
        adapter = new TheoryRecycleAdapter(TheoryList.getLists());
        // Opens the selected theory page in the web view
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter passes on the card's item view, so the position is looked up from
                // that view.
                int i = recyclerView.getChildAdapterPosition(view);
                Intent intent = new Intent(TheoryActivity.this, WebViewActivity.class);
                intent.putExtra("INFO_TYPE", WebInfoType.PathHtml.id);
                // The item's title is a string resource id, so it is resolved to text here before
                // it is put in the intent.
                intent.putExtra("WEB_TITLE", getString(TheoryList.getLists().get(i).getTitle()));
                intent.putExtra("PATH", TheoryList.getLists().get(i).getLink());
                TheoryActivity.this.startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
