/*
 * Holds an empty-state row and puts the given string resource on the layout's view with id
 * android.R.id.empty.
 */
package fi.melrivia.areena.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyListViewHolder extends RecyclerView.ViewHolder {

    public EmptyListViewHolder(View view, int message) {
        super(view);
        TextView emptyTextView = (TextView) view.findViewById(android.R.id.empty);
        // Layouts without that view are accepted and left unchanged.
        if(emptyTextView != null) {
            emptyTextView.setText(message);
        }
    }
}
