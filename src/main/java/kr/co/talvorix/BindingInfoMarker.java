/*
 * Empty class carrying the data binding BindingBuildInfo annotation and no members.
 */
package kr.co.talvorix;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingInfoMarker {}
