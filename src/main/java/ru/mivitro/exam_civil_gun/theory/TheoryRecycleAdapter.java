/*
 * Binds a list of TheoryItem entries to card views in a RecyclerView. onCreateViewHolder inflates
 * a card and makes its item view forward taps to the single listener set through setClickListener.
 * onBindViewHolder fills the title and description from the item at that position. The listener is
 * read at tap time, so it can be set before or after views are created, and taps are ignored while
 * it is null.
 */
package ru.mivitro.exam_civil_gun.theory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.mivitro.exam.web_view.TheoryItem;
import ru.mivitro.exam_civil_gun.R;

public class TheoryRecycleAdapter extends RecyclerView.Adapter<TheoryRecycleAdapter.ViewHolder> {

    /**
     * The caller's list itself is held, not a copy, so the item count and the bound values follow
     * that list.
     */
    private final ArrayList<TheoryItem> list;
    private View.OnClickListener clickListener;

    public TheoryRecycleAdapter(ArrayList<TheoryItem> mList) {
        list = mList;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public TheoryRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_theory, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // The listener is attached once per holder when it is created, not in onBindViewHolder, so
        // a recycled view never collects extra listeners. The tapped view is passed on so the
        // receiver can work out its adapter position.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null)
                    clickListener.onClick(v);
            }
        });
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Title and description are int string resource ids handed to setText(int).
        holder.tvTitle.setText(list.get(position).getTitle());
        // A description id of 0 means the item has none, and GONE hides the comment so it takes no
        // space. Both branches set visibility because a recycled holder may still carry the state
        // of an earlier item.
        if(list.get(position).getDescription() == 0) {
            holder.tvComment.setVisibility(View.GONE);
        }
        else {
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(list.get(position).getDescription());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the card's views, looked up once when the holder is created, so that binding does not
     * repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        CardView cv;
        TextView tvTitle;
        TextView tvComment;

        ViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvComment = itemView.findViewById(R.id.tvComment);

        }
    }

    public void setClickListener(View.OnClickListener callback) {
        clickListener = callback;
    }
}
