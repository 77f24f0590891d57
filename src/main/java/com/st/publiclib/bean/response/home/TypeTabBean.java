package com.st.publiclib.bean.response.home;

/**
 * Parameter read by key for the home and category tabs: the same reply as HomeAppVersionBean, the
 * value in rst.parmValue.
 */
public class TypeTabBean extends HomeAppVersionBean {
}
