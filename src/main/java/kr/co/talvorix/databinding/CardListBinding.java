/*
 * Holds typed references to the views of one inflated layout and gives two inflate entry points;
 * the short overload passes the data binding library's default component to the long one, which
 * hands the layout id to ViewDataBinding.inflateInternal and returns the resulting binding.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;


/**
 * Views of the popup_view layout: a LinearLayout container, a MaterialCardView and a RecyclerView.
 */
public abstract class CardListBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final MaterialCardView card;

  public final RecyclerView recyclerView;

  /**
   * Parameters arrive as container, recyclerView, card, not in field order, so a subclass passing
   * them by position must follow this order.
   */
  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.card = card;
    this.recyclerView = recyclerView;
  }

  public static CardListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_view, root, attachToRoot, component);
  }
}
