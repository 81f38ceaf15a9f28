/*
 * Shows a media play queue in a RecyclerView as one flat list of headers, loader spinners and
 * items, working out each row's kind and data from the counts an IQueueManager reports. A chain of
 * position helpers derives the section boundaries: history header, history items, current header,
 * current loader, optional current item, future header, future loader, user future items, series
 * header, future items. getItemCount, getItemViewType and onBindViewHolder all depend on those
 * helpers agreeing. Queue-change callbacks trigger a full rebind, load callbacks toggle two cached
 * spinner holders, and item clicks turn a stored position tag back into a skip call on the
 * manager.
 */
package fi.melrivia.areena.appui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fi.melrivia.areena.R;
import fi.melrivia.areena.controller.AreenaUserQueueController;
import fi.melrivia.areena.dagger.AppComponentProvider;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.player.queue.IQueueManager;
import fi.melrivia.areena.ui.viewholder.BindingViewHolder;
import fi.melrivia.areena.userqueue.UserQueueEntity;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Registers itself as a queue listener through setQueueManager; destroy removes that registration
 * again.
 */
public class QueueRecyclerAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements View.OnClickListener, IQueueManager.QueueChangedListener {

  /**
   * View types returned by getItemViewType; each loader type maps to one cached holder.
   */
  private static final int TYPE_HEADER = 0;
  private static final int TYPE_ITEM = 1;
  private static final int TYPE_LOADER_CURRENT = 2;
  private static final int TYPE_LOADER_FUTURE = 3;

  /**
   * Layout resource ids inflated with data binding for header and item rows; the binder fills
   * them.
   */
  private final int headerLayout;
  private final int itemLayout;
  /**
   * When false, the history section and its header are left out and the current header moves to
   * position 0.
   */
  private boolean showHistory = false;
  private final QueueAdapterBinder binder;
  /**
   * Null until setQueueManager; getItemCount and getTotalCount return 0 while it is null, but the
   * other methods assume it is set.
   */
  private IQueueManager manager;
  private QueueAdapterTotalChangedListener listener;

  @Inject
  protected AreenaUserQueueController areenaUserQueueController;

  @Inject
  protected AnalyticsHelper analyticsHelper;

  /**
   * Handler for the remove button in user-future rows. It reads the QueuePositionDefinition from
   * the button's parent, so the button must sit directly in the item root that setTag writes to.
   * The tag position indexes getUserFuture because only user-future rows get this callback.
   */
  private View.OnClickListener onClickRemoveFromQueue = (View view) -> {
    QueuePositionDefinition tag = (QueuePositionDefinition) ((View)view.getParent()).getTag();
    ICommonMediaInfo mediaData = manager.getUserFuture().get(tag.position);

    // Send analytics event
    analyticsHelper.sendHiddenEvent("user-queue.remove");

    areenaUserQueueController.removeFromUserQueue((UserQueueEntity) mediaData).subscribe();
  };

  public QueueRecyclerAdapter(boolean showHistory, int itemLayout, int headerLayout, QueueAdapterBinder binder) {
    this.headerLayout = headerLayout;
    this.itemLayout = itemLayout;
    this.binder = binder;
    this.showHistory = showHistory;

    // Injection runs here, so the controller and analytics helper are set before any row can be
    // bound.
    AppComponentProvider.getAppComponent().inject(this);
  }

  /**
   * Unregisters from the previous manager before registering with the new one, so the old manager
   * stops notifying this adapter; null just detaches. The data set is not refreshed here.
   */
  public void setQueueManager(IQueueManager m) {
    if(manager != null) {
      manager.removeQueueChangedListener(this);
    }
    manager = m;
    if(manager != null) {
      manager.addQueueChangedListener(this);
    }
  }

  /**
   * Detaches from the manager and drops the total listener, but keeps the manager reference, so
   * counts still come from it.
   */
  public void destroy() {
    if(manager != null) {
      manager.removeQueueChangedListener(this);
    }
    listener = null;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BindingViewHolder viewHolder = null;
    LayoutInflater li = LayoutInflater.from(parent.getContext());
    if (viewType == TYPE_HEADER) {
      ViewDataBinding binding = DataBindingUtil.inflate(li, headerLayout, parent, false);
      viewHolder = new QueueHeaderViewHolder(binding);
    } else if (viewType == TYPE_ITEM) {
      ViewDataBinding binding = DataBindingUtil.inflate(li, itemLayout, parent, false);
      viewHolder = new QueueItemViewHolder(binding);
      // Only item rows get the click listener; onClick reads the tag set during binding.
      viewHolder.getView().setOnClickListener(this);
    } else if (viewType == TYPE_LOADER_CURRENT) {
      // Each loader type reuses one holder, created on first request, so the load callbacks can
      // toggle the spinner on that exact view. Until RecyclerView asks for it the holder is null,
      // and load events before then are not shown.
      if (currentLoaderViewHolder == null) {
        currentLoaderViewHolder = new LoaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_loading_spinner, parent, false));
      }
      return currentLoaderViewHolder;
    } else if (viewType == TYPE_LOADER_FUTURE) {
      if (futureLoaderViewHolder == null) {
        futureLoaderViewHolder = new LoaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_loading_spinner, parent, false));
      }
      return futureLoaderViewHolder;
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    //exclude loader placeholder, that is handled in each viewholders onCreate
    if (position == getCurrentLoaderPosition() || position == getFutureLoaderPosition()) {
      return;
    }
    if (holder instanceof QueueHeaderViewHolder) {
      QueueHeaderViewHolder vh = (QueueHeaderViewHolder) holder;
      // When the user future is empty its header position is -1 and the future header position
      // becomes the series header, so that row gets the series title. Otherwise it gets the
      // playlist title, and the series header follows the user items.
      if (showHistory && position == getHistoryHeaderPosition()) {
        vh.bind(vh.getContext().getResources().getString(R.string.queue_title_history));
      } else if (position == getCurrentHeaderPosition()) {
        vh.bind(vh.getContext().getResources().getString(R.string.queue_title_current));
      } else if (position == getUserFutureHeaderPosition()) {
        vh.bind(vh.getContext().getResources().getString(R.string.queue_title_next_playlist));
      } else if (position == getSeriesListFutureHeaderPosition()) {
        vh.bind(vh.getContext().getResources().getString(R.string.queue_title_next_series));
      }
    } else if (holder instanceof QueueItemViewHolder) {
      QueueItemViewHolder vh = (QueueItemViewHolder) holder;
      int pos = position;
      ICommonMediaInfo item = null;
      // binding variable ids: 23 = expired flag, 93 = remove-from-queue callback
      vh.getBinding().setVariable(23, false);
      vh.getBinding().setVariable(93, null);

      // History rows start right after the header at 0, so subtracting one gives the history
      // index: with 3 history items, positions 1 to 3 map to indexes 0 to 2.
      if (showHistory && pos > getHistoryHeaderPosition() && pos < getCurrentHeaderPosition()) {
        pos--;
        item = manager.getHistory().get(pos);
        vh.bind(item);
        vh.setTag(new QueuePositionDefinition(pos, QueuePositionDefinition.SOURCE_HISTORY));
      } else if (pos > getCurrentHeaderPosition() && pos < getFutureHeaderPosition()) {
        item = manager.getCurrent();
        vh.bind(item);
        vh.setTag(null);
      } else if (pos > getFutureLoaderPosition()) {
        pos -= (getFutureLoaderPosition() + 1);
        if (pos < manager.getUserFutureCount()) {
          item = manager.getUserFuture().get(pos);
          vh.bind(item);
          vh.getBinding().setVariable(93, onClickRemoveFromQueue);
          vh.setTag(new QueuePositionDefinition(pos, QueuePositionDefinition.SOURCE_USER_FUTURE));
        } else if (pos >= manager.getUserFutureCount() && pos - manager.getUserFutureCount() < (manager.getFutureCount() + 1)) {
          // With user items present, rebased pos U is the series header, so the future index is
          // pos - U - 1 and the tag position is pos - 1. In the example, 3 to 5 give future
          // indexes 0 to 2 and tag positions 2 to 4, numbering user and future items in one
          // sequence. Without user items, pos serves as both.
          int futurePos = manager.getUserFutureCount() > 0 ? pos - manager.getUserFutureCount() - 1 : pos;
          int tagPos = manager.getUserFutureCount() > 0 ? pos - 1 : pos;
          item = manager.getFuture().get(futurePos);
          vh.bind(item);
          vh.setTag(new QueuePositionDefinition(tagPos, QueuePositionDefinition.SOURCE_FUTURE));
        }
      }
      // If no branch matched, item stays null and the flag keeps the false set above.
      addExpiredFlag(vh, item);
    }
  }

  private void addExpiredFlag(QueueItemViewHolder holder, ICommonMediaInfo item) {
    // Only UserQueueEntity rows can be flagged; other media keep false. An entry without an end
    // date is never expired.
    if (item instanceof UserQueueEntity) {
      UserQueueEntity media = (UserQueueEntity) item;
      boolean expired = (media.getOnDemandEndDate() != null) && new DateTime(media.getOnDemandEndDate()).isBeforeNow();
      holder.getBinding().setVariable(23, expired);
    }
  }

  @Override
  public int getItemViewType(int position) {
    int type = TYPE_ITEM;
    // Headers for absent sections report -1, which never equals a real position.
    if (position == getHistoryHeaderPosition() || position == getCurrentHeaderPosition() || position == getUserFutureHeaderPosition() || position == getSeriesListFutureHeaderPosition()) {
      type = TYPE_HEADER;
    } else if (position == getCurrentLoaderPosition()) {
      type = TYPE_LOADER_CURRENT;
    } else if (position == getFutureLoaderPosition()) {
      type = TYPE_LOADER_FUTURE;
    }
    return type;
  }

  @Override
  public int getItemCount() {
    // With no rows, RecyclerView never binds a position, so the helpers that dereference manager
    // are not reached.
    if(manager == null) {
      return 0;
    }
    int total = 0;
    if (showHistory) {
      total += manager.getHistoryCount() + 1; //+1 for header
    }
    // The future header row always exists; this adds the second header that appears only when the
    // user future has items.
    if (getUserFutureHeaderPosition() != -1) {
      total += 1; //header
    }

    // Example: no history, a current item, 2 user items and 3 future items give 1 + 3 + 4 + 2 + 1
    // = 11 rows, matching positions 0 to 10 in onBindViewHolder.
    total += manager.getFutureCount() + 4 + manager.getUserFutureCount() + (manager.hasCurrent() ? 1 : 0); //+1 for current_title, +1 for currentloader, +1 for upcoming_title, +1 for futureloader
    return total;
  }

  @Override
  public void onClick(View v) {
    Object object = v.getTag();
    // User-future and future rows both go to skipToFuture, using the combined index stored during
    // binding.
    if (object != null && object instanceof QueuePositionDefinition) {
      QueuePositionDefinition positionDefinition = (QueuePositionDefinition) object;
      if (positionDefinition.source == QueuePositionDefinition.SOURCE_HISTORY) {
        manager.skipToHistory(positionDefinition.position);
      } else if (positionDefinition.source == QueuePositionDefinition.SOURCE_FUTURE || positionDefinition.source == QueuePositionDefinition.SOURCE_USER_FUTURE) {
        manager.skipToFuture(positionDefinition.position);
      }
    }
  }

  private int getHistoryHeaderPosition() {
    if (!showHistory) {
      return -1;
    }
    return 0;
  }

  private int getCurrentHeaderPosition() {
    if (!showHistory) {
      return 0;
    }
    // Example: 3 history items put the current header at 4.
    return manager.getHistoryCount() + 1; //including history header
  }

  private int getCurrentLoaderPosition() {
    return getCurrentHeaderPosition() + 1; //+1 for current header
  }

  private int getFutureHeaderPosition() {
    // Adds one only when a current item exists, because that row sits between the current loader
    // and the future header.
    return getCurrentLoaderPosition() + 1 + (manager.hasCurrent() ? 1 : 0);  //currentloader + (optional) current
  }

  private int getFutureLoaderPosition() {
    return getFutureHeaderPosition() + 1; // + future title header
  }

  private int getUserFutureHeaderPosition() {
    // -1 for an empty user future makes the future header act as the series header.
    return manager.getUserFuture().isEmpty() ? -1 : getFutureHeaderPosition(); //+1 omitted here because it is handled in getFutureHeaderPosition() function
  }

  private int getSeriesListFutureHeaderPosition() {
    // With user items, the series header comes after the user header, the future loader and the
    // user items: a user header at 3 with 2 items puts it at 7.
    return getUserFutureHeaderPosition() == -1 ? getFutureHeaderPosition() : (getUserFutureHeaderPosition() + manager.getUserFutureCount() + 2); //+2 - counting list header + count of items in user list
  }

  @Override
  public void onQueueHistoryChanged() {
    // History changes only affect visible rows when history is shown.
    if (showHistory) {
      notifyDataSetChanged();
    }
  }

  @Override
  public void onQueueFutureChanged() {
    notifyDataSetChanged();
  }

  @Override
  public void onUserFutureChanged() {
    notifyDataSetChanged();
  }

  @Override
  public void onCurrentItemChanged(ICommonMediaInfo currentItem) {
    notifyDataSetChanged();
  }

  @Override
  public void onQueueFutureLoadStarted() {
    // Null until the loader row is first created, so the check is needed when loading starts
    // before that.
    if (futureLoaderViewHolder != null) {
      futureLoaderViewHolder.setVisibility(true);
    }
  }

  @Override
  public void onQueueFutureLoadEnded() {
    if (futureLoaderViewHolder != null) {
      futureLoaderViewHolder.setVisibility(false);
    }
    // The total listener hears only about finished future page loads, after which getTotalCount
    // may differ.
    if (listener != null) {
      listener.onTotalChanged();
    }
  }

  @Override
  public void onCurrentLoadStarted() {
    if (currentLoaderViewHolder != null) {
      currentLoaderViewHolder.setVisibility(true);
    }
  }

  @Override
  public void onCurrentLoadEnded() {
    if (currentLoaderViewHolder != null) {
      currentLoaderViewHolder.setVisibility(false);
    }
  }

  public void loadPage() {
    // Requires a manager to be set; new rows appear through the resulting queue-change callbacks.
    manager.loadFutureQueuePage();
  }

  public int getTotalCount() {
    if(manager == null) {
      return 0;
    }
    // Unlike getItemCount, this counts history whether or not it is shown, always counts the
    // playlist header, and uses getFutureTotalCount. Example: 2 history items, a current item, 1
    // user item and a future total of 10 give 5 + 2 + 1 + 1 + 10 = 19.
    return 5 + manager.getHistoryCount() + manager.getUserFutureCount() + (manager.hasCurrent() ? 1 : 0) + manager.getFutureTotalCount();  //+1 for current_title, +1 for currentloader, +1 for upcoming_title, +1 for futureloader, +1 for user's playlist title
  }

  public void setTotalChangedListener(QueueAdapterTotalChangedListener listener) {
    this.listener = listener;
  }

  /**
   * Fills the inflated bindings; the holders call it from bind with their own binding.
   */
  public interface QueueAdapterBinder {
    void bindItem(ViewDataBinding binding, ICommonMediaInfo item);
    void bindHeader(ViewDataBinding binding, String title);
  }

  public interface QueueAdapterTotalChangedListener {
    void onTotalChanged();
  }

  private class QueueItemViewHolder extends BindingViewHolder<ICommonMediaInfo> {
    public QueueItemViewHolder(ViewDataBinding binding) {
      super(binding);
    }

    /**
     * Tags the root view; onClick reads it there, and the remove handler reads it through the
     * button's parent.
     */
    public void setTag(Object tag) {
      binding.getRoot().setTag(tag);
    }

    @Override
    public void bind(ICommonMediaInfo item) {
      binder.bindItem(getBinding(), item);
    }
  }

  private class QueueHeaderViewHolder extends BindingViewHolder<String> {
    public QueueHeaderViewHolder(ViewDataBinding binding) {
      super(binding);
    }

    @Override
    public void bind(String object) {
      binder.bindHeader(getBinding(), object);
    }
  }

  private class LoaderViewHolder extends RecyclerView.ViewHolder {
    View loadingSpinner;

    public LoaderViewHolder(View itemView) {
      super(itemView);
      // Finds the spinner in the loading layout and hides it, so a loader row starts hidden until
      // a load-started callback.
      loadingSpinner = itemView.findViewById(R.id.loading_spinner);
      setVisibility(false);
    }

    public void setVisibility(boolean isVisible) {
      loadingSpinner.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Tag stored on item roots that maps a click back to a queue index and its source list; for
   * future rows the position counts user items first.
   */
  private class QueuePositionDefinition {
    public static final int SOURCE_HISTORY = 0;
    public static final int SOURCE_USER_FUTURE = 1;
    public static final int SOURCE_FUTURE = 2;

    public int position;
    public int source;

    public QueuePositionDefinition(int position, int source) {
      this.position = position;
      this.source = source;
    }
  }

  /**
   * One holder per loader type, shared across binds and toggled by the load callbacks.
   */
  private LoaderViewHolder currentLoaderViewHolder;
  private LoaderViewHolder futureLoaderViewHolder;
}
