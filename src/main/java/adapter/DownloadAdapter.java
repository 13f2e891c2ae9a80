/*
 * Binds a list of DownloadItem entries to rows of R.layout.item_download in a RecyclerView.
 * onCreateViewHolder inflates a row, and Holder looks up its two text views once per row.
 * onBindViewHolder then fills those views from the item at the given position. The adapter keeps
 * the list it was given rather than a copy, so whoever changes that list must also call the
 * adapter's notify methods.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welletor.xvideoDownloaderbrowserlite.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import model.DownloadItem;

/**
 * One row a downloaded file: its name and its modified date.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.Holder> {
    private final Context context;
    private final ArrayList<DownloadItem> items;

    public DownloadAdapter(Context context, ArrayList<DownloadItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot set to false gives the row the parent's
        // layout params and leaves attaching the row to the RecyclerView.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DownloadItem item = items.get(position);
        holder.name.setText(item.fileName);
        // modifiedTime is text holding epoch milliseconds and is parsed to a long. A null or
        // non-numeric value throws NumberFormatException while the row binds. For example, "0"
        // shows the epoch start, formatted in the device's locale and time zone.
        holder.date.setText(DateFormat.getDateTimeInstance().format(new Date(Long.parseLong(item.modifiedTime))));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView date;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.file_name);
            date = view.findViewById(R.id.file_date);
        }
    }
}
