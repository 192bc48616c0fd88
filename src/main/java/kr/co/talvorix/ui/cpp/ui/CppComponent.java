package kr.co.talvorix.ui.cpp.ui;

import d5.a_2;

@a_2
@dagger.hilt.e_2
@f5.e_2
public interface CppComponent {
  /**
   * Fills CPPFragment's members; CppBaseFragment calls this at most once per instance.
   */
  void inject(CPPFragment fragment);
}
