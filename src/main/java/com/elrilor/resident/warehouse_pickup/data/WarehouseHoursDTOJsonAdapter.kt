package com.elrilor.resident.warehouse_pickup.data
