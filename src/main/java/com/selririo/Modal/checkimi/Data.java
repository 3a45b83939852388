package com.selririo.Modal.checkimi;

/**
 * The "data" object of the chk_imei answer. Nothing reads its fields yet.
 */
public class Data {
}
