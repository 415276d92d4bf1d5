package com.zenroro.xiaomei.fragment;

/**
 * Fragment form of AcountActivity. Nothing in the app shows it; its back listener
 * (unnamed.AccountBackListener) pops it off the fragment manager that SuperFragment keeps in frgm.
 */
public class AcountFragment extends SuperFragment {
}
