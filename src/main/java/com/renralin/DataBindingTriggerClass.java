package com.renralin;

/**
 * Empty class that triggers data binding code generation
 * for the generated BindingImpl classes.
 **/
public class DataBindingTriggerClass {
}
