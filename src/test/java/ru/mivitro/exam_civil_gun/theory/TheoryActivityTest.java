/*
 * Robolectric test of the theory screen. It checks that the list has three pages and that only the
 * first row shows its description. It then checks that tapping the second row opens a
 * WebViewActivity with that page's title, which loads a packaged asset whose HTML contains the
 * title.
 */
package ru.mivitro.exam_civil_gun.theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.mivitro.exam_civil_gun.MainActivity;
import ru.mivitro.exam_civil_gun.R;
import ru.mivitro.exam_civil_gun.Run;
import ru.mivitro.ivlib.web.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class TheoryActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theoryListsPagesAndOpensTheTappedOne() throws Exception {
        MainActivity main = Run.main();
        TheoryActivity theory = Run.click(main, main.findViewById(R.id.btTheory), TheoryActivity.class);
        RecyclerView rows = theory.findViewById(R.id.my_recycler_view);
        // Rows 0 and 1 are read directly as the RecyclerView's first two children.
        assertEquals(3, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        View second = rows.getChildAt(1);
        assertEquals(theory.getString(R.string.theory_law), text(first, R.id.tvTitle));
        assertEquals(theory.getString(R.string.theory_law_description), text(first, R.id.tvComment));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvComment).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tvComment).getVisibility());

        WebViewActivity web = Run.click(theory, second, WebViewActivity.class);
        assertEquals(theory.getString(R.string.theory_safety), web.getTitle());
        // The WebView is taken as the first child of the activity's content frame.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url.startsWith("file:///android_asset/"));
        String html = new String(web.getAssets().open(url.substring("file:///android_asset/".length())).readAllBytes(), "UTF-8");
        assertTrue(html.contains(theory.getString(R.string.theory_safety)));
    }
}
