package kr.co.talvorix.ui.event_exhibition_all.ui;

import d5.a_2;

@a_2
@dagger.hilt.e_2
@f5.e_2
public interface EventExhibitionAllComponent {
  /**
   * Fills the fragment's members; EventExhibitionAllBaseFragment calls this at most once per
   * instance.
   */
  void inject(EventExhibitionAllFragment fragment);
}
