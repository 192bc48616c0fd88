/*
 * Abstract binding for a search screen. It has a nested search bar binding, a LinearLayout
 * container and an orientation-aware result list, plus one bindable SearchViewModel. The model is
 * set through the subclass's setItem and read back by getItem.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView;
import kr.co.talvorix.ui.search.ui.SearchViewModel;

/**
 * bind       : kr.co.talvorix.ui.search.ui.SearchViewModel
 */
public abstract class SearchResultBinding extends ViewDataBinding {
  @NonNull
  public final SearchBarBinding header;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OrientationAwareRecyclerView resultList;

  /**
   * Null until assigned; getItem returns it with no default, so callers must handle null.
   */
  @Bindable
  protected SearchViewModel item;

  protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchBarBinding header, LinearLayout container,
      OrientationAwareRecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.container = container;
    this.resultList = resultList;
  }

  public abstract void setItem(@Nullable SearchViewModel item);

    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.search.ui.SearchViewModel getItem() {
        return item;
    }
}
