/*
 * Declares an empty public class with no fields or methods of its own.
 */
package cn.aldevia.biz.employee;

public class DataBindingInfo {
}
