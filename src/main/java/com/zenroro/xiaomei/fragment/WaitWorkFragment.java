package com.zenroro.xiaomei.fragment;

/**
 * Fragment form of WaitWorkActivity. Nothing in the app shows it; its back listener
 * (unnamed.WaitWorkBackListener) pops it off the fragment manager that SuperFragment keeps in frgm.
 */
public class WaitWorkFragment extends SuperFragment {
}
