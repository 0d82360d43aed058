/*
 * Empty class that carries the data binding build-info annotation for this package.
 */
package com.solmerel.memories;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingMarker {
}
